/*
 * Checks the calculator's key sequences end to end: press() finds each key on MainActivity's
 * keypad by its text through Start.find, clicks it and reads the display, so each case runs
 * through onClick, CalculatorBrain and format together. setUp builds a new activity before every
 * test, and the presses within one test share that activity's state, so AC is pressed where a case
 * needs a clean start.
 */
package com.valtavo.basiccalculator.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valtavo.basiccalculator.R;
import com.valtavo.basiccalculator.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Presses the calculator's keys on MainActivity and reads its display.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Presses the keys (a number is its digits) and returns what the display shows.
     */
    public static String press(MainActivity activity, String keys) {
        // Words are split on single spaces; a word of digits and points is pressed one character
        // at a time, so 12 presses 1 then 2, and any other word is one key's text.
        for (String word : keys.split(" ")) {
            for (String key : word.matches("[0-9.]+") ? word.split("") : new String[]{word}) {
                // Start.find returns null when no keypad view shows that text, so an unknown key
                // fails with a NullPointerException.
                Start.find(activity.findViewById(R.id.keypad), key).performClick();
            }
        }
        return ((TextView) activity.findViewById(R.id.display)).getText().toString();
    }

    private String press(String keys) {
        return press(activity, keys);
    }

    @Test
    public void arithmetic() {
        assertEquals("19", press("12 + 7 ="));
        assertEquals("5", press("AC 9 - 4 ="));
        assertEquals("42", press("AC 6 x 7 ="));
        assertEquals("4", press("AC 8 / 2 ="));
        // Operators apply left to right as pressed: 2 + 3 is 5 before x 4, giving 20 rather than
        // 14.
        assertEquals("20", press("AC 2 + 3 x 4 ="));
        // Dividing by zero is expected to show 0.
        assertEquals("0", press("AC 5 / 0 ="));
        // A repeated operator counts once.
        assertEquals("5", press("AC 2 + + 3 ="));
        assertEquals("10", press("AC 2 + 3 = x 2 ="));
    }

    @Test
    public void percent() {
        // After + or -, % takes that share of the first number, so 200 + 10% adds 20; after x it
        // gives the share itself, 20, and after / it divides by the fraction, 200 / 0.1 = 2000.
        assertEquals("220", press("AC 200 + 10 %"));
        assertEquals("220", press("="));
        assertEquals("180", press("AC 200 - 10 %"));
        assertEquals("20", press("AC 200 x 10 %"));
        assertEquals("2000", press("AC 200 / 10 %"));
        assertEquals("100", press("AC 50 / 50 %"));
        // 80 MU 20 % is expected to give 80 / (1 - 0.20) = 100.
        assertEquals("100", press("AC 80 MU 20 %"));
    }

    @Test
    public void operatorAfterMultiplyPercent() {
        // An operator right after a multiply percent applies the share to the first number: 200 +
        // 20 = 220 and 200 - 20 = 180.
        assertEquals("220", press("AC 200 x 10 % +"));
        assertEquals("180", press("AC 200 x 10 % -"));
        assertEquals("20", press("AC 200 x 10 % ="));
        assertEquals("225", press("AC 200 x 10 % + 5 ="));
    }

    @Test
    public void repeatedEquals() {
        assertEquals("5", press("AC 2 + 3 ="));
        // Each further = repeats the last operation with its last operand: 5 + 3 = 8, then 11.
        assertEquals("8", press("="));
        assertEquals("11", press("="));
        assertEquals("7", press("AC 10 - 3 ="));
        assertEquals("4", press("="));
        assertEquals("1", press("="));
        // Typing a number after a result starts afresh, even without AC.
        assertEquals("10", press("5 + 5 ="));
        assertEquals("15", press("="));
        // 2 x 3 = 6 is dropped when 2 is typed; 2 + 3 = 5, and the second = adds 3 again for 8.
        assertEquals("8", press("AC 2 x 3 = 2 + 3 = ="));
        assertEquals("8", press("AC 200 x 10 % + 5 = 2 + 3 = ="));
    }

    @Test
    public void grandTotalShowsTheLastTotal() {
        // GT after two totals, 5 and 20, shows 20.
        assertEquals("20", press("2 + 3 = 4 x 5 = GT"));
    }

    @Test
    public void memory() {
        assertEquals("8", press("5 M+ 3 M+ MR"));
        // M+ with a pending 2 + 3 adds the result 5 to memory, not the shown 3.
        assertEquals("5", press("MC AC 2 + 3 M+ MR"));
        assertEquals("-10", press("MC AC 10 M- MR"));
        // MC empties memory, so MR then shows 0.
        assertEquals("0", press("MC MR"));
    }

    @Test
    public void singleOperandKeys() {
        assertEquals("-5", press("5 +/-"));
        assertEquals("16", press("4 x\u00b2"));
        assertEquals("0.25", press("4 1/x"));
        // 1/x of 0 shows 0 instead of Infinity.
        assertEquals("0", press("0 1/x"));
        // Angles are in degrees, and format hides the rounding, so sin 30 shows 0.5.
        assertEquals("0.5", press("30 sin"));
        assertEquals("0.5", press("60 cos"));
        assertEquals("1", press("45 tan"));
    }

    @Test
    public void correctDropsTheLastDigit() {
        assertEquals("12", press("123 CORRECT"));
        assertEquals("0", press("5 CORRECT"));
        // Dropping the 5 from 1.5 leaves 1., which shows as 1.
        assertEquals("1", press("1.5 CORRECT"));
    }

    @Test
    public void allClearKeepsOnlyMemory() {
        assertEquals("0", press("5 M+ 2 + 3 AC"));
        // AC forgets the pending 2 + 3, so = shows 0.
        assertEquals("0", press("="));
        assertEquals("5", press("AC 200 + 10 % AC 5 ="));
        assertEquals("0", press("AC GT"));
        // Memory, 5 from the first press, survives every AC.
        assertEquals("5", press("MR"));
    }
}
