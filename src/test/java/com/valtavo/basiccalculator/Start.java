package com.valtavo.basiccalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's start, with Robolectric as its host: launches the launcher activity as the launcher
 * would, presses the keys given in -Dkeys (a number is its digits; any other word is the text or
 * description of a view on screen, _ for a space; id=value chooses the value on that list or types
 * it into that field), follows the app's own screens that they open,
 * prints what else they start and what the display shows, and saves the screen to
 * target/screen.png. Run through the README's start command, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(open(launch));
        for (String word : System.getProperty("keys", "").trim().split("\\s+")) {
            Matcher set = Pattern.compile("(\\w+)=(.+)").matcher(word);
            if (set.matches()) {
                enter(screens.peek(), set.group(1), set.group(2).replace('_', ' '));
                continue;
            }
            if (word.isEmpty()) {
                continue;
            }
            for (String key : word.matches("[0-9.]+") ? word.split("") : new String[]{word.replace('_', ' ')}) {
                View view = find(screens.peek().getWindow().getDecorView(), key);
                if (view == null) {
                    throw new IllegalArgumentException("No key on screen: " + key);
                }
                view.performClick();
                // Robolectric draws no frames by itself: a drawn frame lets the drawer's slide end.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                draw(screens.peek());
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(screens.peek()).getNextStartedActivity();
                if (started != null) {
                    System.out.println("started: " + started.toUri(0));
                }
                if (started != null && started.getComponent() != null) {
                    screens.push(open(started));
                } else if (screens.peek().isFinishing() && screens.size() > 1) {
                    screens.pop();
                }
            }
        }
        for (int id : new int[]{R.id.display, R.id.result, R.id.summary}) {
            TextView shown = screens.peek().findViewById(id);
            if (shown != null && shown.isShown()) {
                System.out.println(shown.getResources().getResourceEntryName(id) + ": " + shown.getText());
            }
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            draw(screens.peek()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    /**
     * Chooses the value on the list with that id name, or types it into the field with that id name.
     */
    private static void enter(Activity activity, String idName, String value) {
        View view = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        if (view instanceof Spinner) {
            Spinner list = (Spinner) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i).toString().equals(value)) {
                    list.setSelection(i);
                }
            }
        } else {
            ((TextView) view).setText(value);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The clickable view, or the clickable row of the shown view, whose text or description is the
     * key; the calculator's tests press keys through it too.
     */
    public static View find(View view, String key) {
        View target = view.isClickable() || !(view.getParent() instanceof View) ? view : (View) view.getParent();
        if (view.isShown() && target.isClickable()
                && ((view instanceof TextView && key.equals(((TextView) view).getText().toString()))
                || key.equals(String.valueOf(view.getContentDescription())))) {
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
