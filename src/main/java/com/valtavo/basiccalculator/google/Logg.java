package com.valtavo.basiccalculator.google;

import android.util.Log;

/**
 * The app's logging, through android.util.Log.
 */
public class Logg {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
