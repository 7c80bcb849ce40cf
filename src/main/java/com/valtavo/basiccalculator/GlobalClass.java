package com.valtavo.basiccalculator;

/**
 * State shared across the app.
 */
public class GlobalClass {

    /**
     * Set by the calculator brains once a markup (MU) calculation has run; AC clears it.
     */
    public static boolean MUPressed = false;
}
