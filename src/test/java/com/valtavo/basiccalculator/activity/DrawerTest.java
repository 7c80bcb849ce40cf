/*
 * Drives MainActivity under Robolectric through its navigation drawer: the toolbar toggle, the
 * rows of the two drawer lists, and the unit converter that the fourth row of the first list
 * shows. setUp builds a fully set-up activity for each test and keeps its DrawerLayout. The
 * helpers find rows by list id and child position. settle must follow every click, selection or
 * text change, so that the drawer's slide and any posted main-looper work finish before the
 * asserts run.
 */
package com.valtavo.basiccalculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtavo.basiccalculator.AdManager;
import com.valtavo.basiccalculator.R;
import com.valtavo.basiccalculator.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The drawer on MainActivity: opening and closing it, its rows, and the unit converter that its
 * unit-converter row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private MainActivity activity;
    private DrawerLayout drawerLayout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawerLayout = activity.findViewById(R.id.drawer_layout);
    }

    private void openDrawer() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toggle is found by its content description. String.valueOf turns a null
            // description into the text "null", so children without one are skipped rather than
            // throwing. The loop does not stop at a match, so every matching child is clicked.
            if ("Open drawer".contentEquals(String.valueOf(toolbar.getChildAt(i).getContentDescription()))) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle();
    }

    /**
     * Lets the drawer's slide run to its end. Robolectric draws no frames, and the slide moves on
     * only when the drawer layout computes its scroll, as each drawn frame would have it do.
     */
    private void settle() {
        // The clock moves on first so that delayed tasks are due when computeScroll runs. The
        // final idle runs whatever the scroll step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int list, int position) {
        // getChildAt gives null for a position past the last row, so title would then fail with a
        // NullPointerException.
        return ((ViewGroup) activity.findViewById(list)).getChildAt(position);
    }

    private String title(int list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text1)).getText().toString();
    }

    @Test
    public void toggleOpensTheDrawerWithItsRows() {
        openDrawer();
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_frame).getVisibility());
        // The first list has seven rows and the second has three. Position 3 of the first list is
        // the converter row, and position 2 of the second is the rating row.
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.drawer_linear1)).getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.drawer_linear2)).getChildCount());
        assertEquals("Citizen Calculator", title(R.id.drawer_linear1, 0));
        assertEquals("Unit Converter", title(R.id.drawer_linear1, 3));
        assertEquals("Give 5 Star", title(R.id.drawer_linear2, 2));

        // The area beside the drawer's panel: the root (R.id.mmm) of the drawer fragment's view.
        activity.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment).getView().performClick();
        // Without settling, the drawer would still count as open mid-slide and the assert would
        // fail.
        settle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Row text is sized from the screen's pixel width, so on a denser screen it is not scaled
     * again.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void rowTextFollowsTheScreenWidthInPixels() {
        int width = AdManager.getInstance().screenWidth;
        // The delta is 0, so the size must match exactly. It uses integer division. With a width
        // of 1080 the first list gets 1080*16/720 = 24 and the second 16200/720 = 22, with the .5
        // dropped.
        assertEquals(width * 16 / 720, ((TextView) row(R.id.drawer_linear1, 0).findViewById(R.id.text1)).getTextSize(), 0);
        assertEquals(width * 15 / 720, ((TextView) row(R.id.drawer_linear2, 0).findViewById(R.id.text1)).getTextSize(), 0);
    }

    @Test
    public void converterRowShowsTheConverterAndTheFirstRowBringsTheCalculatorBack() {
        // Typing 12 + 7 = leaves 19 on the display. The last assert checks that this value
        // survives the trip to the converter and back.
        CalculatorTest.press(activity, "12 + 7 =");
        openDrawer();
        row(R.id.drawer_linear1, 3).performClick();
        settle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Unit Converter", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.converter).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.calculator).getVisibility());

        // 10 m/s × 3.6 = 36.0. The summary below states the factor for one unit.
        assertEquals("36.0", convert("Speed", "Meters/sec", "Km/hour", "10"));
        assertEquals("1 Meters/sec = 3.6 Km/hour", ((TextView) activity.findViewById(R.id.summary)).getText().toString());

        openDrawer();
        row(R.id.drawer_linear1, 0).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calculator).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.converter).getVisibility());
        assertEquals("19", ((TextView) activity.findViewById(R.id.display)).getText().toString());
    }

    /**
     * Chooses the category and units on the converter's lists, types the number and returns the
     * result shown.
     */
    private String convert(String category, String from, String to, String number) {
        choose(R.id.category, category);
        choose(R.id.from_unit, from);
        choose(R.id.to_unit, to);
        ((EditText) activity.findViewById(R.id.number)).setText(number);
        // The settle lets the result field take up the new number before it is read.
        settle();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private void choose(int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Items are compared with equals. A name that matches nothing leaves the spinner's
        // selection unchanged and raises no error.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        // The settle lets the selection take effect before the next spinner or the number field is
        // set.
        settle();
    }

    @Test
    public void converterRules() {
        openDrawer();
        row(R.id.drawer_linear1, 3).performClick();
        settle();
        // Choosing the same unit twice gives the input back. 100 cm is 0.001 km. 1 Kilobyte is
        // 1024 × 8 = 8192 bits. 10 MPG (US) is 23.5215 L/100km. Input that is not a number, such
        // as ".", leaves the result empty.
        assertEquals("212.0", convert("Temperature", "Celsius", "Fahrenheit", "100"));
        assertEquals("100.0", convert("Temperature", "Celsius", "Celsius", "100"));
        assertEquals("0.001", convert("Length", "Centimeter", "Kilometer", "100"));
        assertEquals("8192.0", convert("Digital Storage", "Kilobyte", "Bit", "1"));
        assertEquals("10.0", convert("Fuel consumption", "Liter/100km", "Liter/100km", "10"));
        assertEquals("23.5215", convert("Fuel consumption", "MPG (US)", "Liter/100km", "10"));
        assertEquals("", convert("Fuel consumption", "MPG (US)", "Liter/100km", "."));
    }

    @Test
    public void secondaryRowsOpenSettingsShareAndRate() {
        openDrawer();
        // Rows 0, 1 and 2 of the second list open settings, a share chooser and the store page.
        row(R.id.drawer_linear2, 0).performClick();
        settle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(R.id.drawer_linear2, 1).performClick();
        // Each getNextStartedActivity call takes the oldest intent not yet read. The three calls
        // therefore see the settings, chooser and store intents in click order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        row(R.id.drawer_linear2, 2).performClick();
        assertEquals("market://details?id=com.valtavo.basiccalculator",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
