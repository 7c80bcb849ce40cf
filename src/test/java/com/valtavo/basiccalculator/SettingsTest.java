/*
 * Drives SettingActivity and MainActivity under Robolectric: ticks on the two check boxes are
 * checked against later settings screens and against the calculator's key clicks and vibration,
 * and the rate, share and feedback rows against the intents they start or the toast they show. The
 * ClickRecorder shadow, put in place by the class's Config, counts key clicks, and setUp zeroes it
 * before every test. Each settings screen is built anew with start(), so a tick that shows on a
 * later screen has gone through the saved settings rather than one view.
 */
package com.valtavo.basiccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtavo.basiccalculator.activity.CalculatorTest;
import com.valtavo.basiccalculator.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowToast;

import adnetwork.BannerView;

/**
 * The settings screen, and the two settings that MyApps keeps, as the calculator's keys honour
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.ClickRecorder.class)
public class SettingsTest {

    /**
     * Counts the key clicks played, which Robolectric's audio manager does not record.
     */
    @Implements(AudioManager.class)
    public static class ClickRecorder extends ShadowAudioManager {
        /**
         * Static so the tests can read it without a handle on the shadow; setUp zeroes it between
         * tests.
         */
        static int clicks;

        @Implementation
        protected void playSoundEffect(int effectType) {
            // Only key clicks are counted; other sound effects leave the count alone.
            if (effectType == AudioManager.FX_KEY_CLICK) {
                clicks++;
            }
        }
    }

    @Before
    public void setUp() {
        ClickRecorder.clicks = 0;
    }

    private SettingActivity start() {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // listeners are set.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private CheckBox check(SettingActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void ticksSurviveARestart() {
        SettingActivity activity = start();
        // Both boxes start unticked, matching MyApps' default of off for both settings.
        assertFalse(check(activity, R.id.check1).isChecked());
        assertFalse(check(activity, R.id.check2).isChecked());
        check(activity, R.id.check1).performClick();
        check(activity, R.id.check2).performClick();

        // A new screen shows both ticked, so each click was saved, not only drawn.
        activity = start();
        assertTrue(check(activity, R.id.check1).isChecked());
        assertTrue(check(activity, R.id.check2).isChecked());
        // Clicking again unticks, and the third screen shows the untick was saved too.
        check(activity, R.id.check1).performClick();
        check(activity, R.id.check2).performClick();

        activity = start();
        assertFalse(check(activity, R.id.check1).isChecked());
        assertFalse(check(activity, R.id.check2).isChecked());
    }

    @Test
    public void keysClickAndVibrateAsTheSettingsSay() {
        MainActivity calculator = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the same vibrator service MainActivity's onClick fetches, so its shadow shows a
        // key's vibration.
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        CalculatorTest.press(calculator, "5");
        // With both settings off, a key press neither clicks nor vibrates.
        assertEquals(0, ClickRecorder.clicks);
        assertFalse(shadowOf(vibrator).isVibrating());

        // Ticking check1 on a separate settings screen turns sound on; the calculator, still open,
        // picks it up at its next press.
        check(start(), R.id.check1).performClick();
        CalculatorTest.press(calculator, "5");
        assertEquals(1, ClickRecorder.clicks);
        assertFalse(shadowOf(vibrator).isVibrating());

        // check1 is clicked again to turn sound off and check2 to turn vibration on, so + must
        // vibrate without adding a click.
        SettingActivity settings = start();
        check(settings, R.id.check1).performClick();
        check(settings, R.id.check2).performClick();
        CalculatorTest.press(calculator, "+");
        assertEquals(1, ClickRecorder.clicks);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void rateRowOpensTheStoreOrItsWebPage() {
        SettingActivity activity = start();
        // The rate row answers on its text as well as its icon; the first try opens the market:
        // address.
        activity.findViewById(R.id.text3).performClick();
        assertEquals("market://details?id=com.valtavo.basiccalculator",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Where nothing takes market:, the http page opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.valtavo.basiccalculator"));
        // A browser activity is registered for the http address, so of the two addresses only it
        // resolves.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws, as on a
        // device, which is what makes the market: attempt fail here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.icon3).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareRowStartsAChooserWithTheText() {
        SettingActivity activity = start();
        // The share row's icon starts a chooser, and the text it wraps must carry the app's id
        // parameter.
        activity.findViewById(R.id.icon4).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.valtavo.basiccalculator"));
    }

    @Test
    public void feedbackRowMailsOrSaysThereIsNoMailApp() {
        SettingActivity activity = start();
        // With activity checking off, the mailto intent goes through, so its address and subject
        // can be compared.
        activity.findViewById(R.id.text5).performClick();
        assertEquals("mailto:feedback@mail.example?subject=Citizen%20Calculator",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Now nothing resolves mailto, so the click must show the toast instead of starting
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.icon5).performClick();
        assertEquals("No email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowAndDoneCloseTheScreen() {
        SettingActivity activity = start();
        // The toolbar's up arrow arrives as the home menu item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        activity = start();
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsAndRowsAreSizedFromTheScreen() {
        SettingActivity activity = start();
        // The banner is added through a posted Runnable, so the main looper must run before the ad
        // bar has a child.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout adbar = activity.findViewById(R.id.adbar);
        assertTrue(adbar.getChildAt(0) instanceof BannerView);

        AdManager screen = AdManager.getInstance();
        // Sizes are fractions of the screen in integer pixels: the first row's icon is 70/1280 of
        // the height, so a 1920-pixel-high screen gives 105, and the text is 30/720 of the width,
        // so a 1080-pixel-wide screen gives 45.
        assertEquals(screen.screenHeight * 70 / 1280, activity.findViewById(R.id.icon1).getLayoutParams().height);
        assertEquals(screen.screenWidth * 30 / 720, ((TextView) activity.findViewById(R.id.text1)).getTextSize(), 0);
    }
}
