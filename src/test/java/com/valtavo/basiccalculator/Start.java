package com.valtavo.basiccalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The app's start, with Robolectric as its host: launches the launcher activity as the launcher
 * would, presses the keys given in -Dkeys (a number is its digits; any other word is the text or
 * description of a view on screen, _ for a space), prints the display and saves the screen to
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
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (String word : System.getProperty("keys", "").trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            for (String key : word.matches("[0-9.]+") ? word.split("") : new String[]{word.replace('_', ' ')}) {
                View view = find(root, key);
                if (view == null) {
                    throw new IllegalArgumentException("No key on screen: " + key);
                }
                view.performClick();
                // Robolectric draws no frames by itself: a drawn frame lets the drawer's slide end.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                root.draw(new Canvas(bitmap));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        System.out.println("display: " + ((TextView) activity.findViewById(R.id.display)).getText());
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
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
