package com.valtavo.basiccalculator;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The application: sets AdManager's screen size at start and keeps the two settings ("Sound on
 * key press" and "Vibrate on key press") in SharedPreferences; both are off at first.
 */
public class MyApps extends Application {

    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        AdManager.getInstance().screenWidth = metrics.widthPixels;
        AdManager.getInstance().screenHeight = metrics.heightPixels;
    }

    public static boolean getSoundSetting() {
        return preferences.getBoolean("first", false);
    }

    public static void setSoundSetting(boolean on) {
        preferences.edit().putBoolean("first", on).apply();
    }

    public static boolean getVibrateSetting() {
        return preferences.getBoolean("second", false);
    }

    public static void setVibrateSetting(boolean on) {
        preferences.edit().putBoolean("second", on).apply();
    }
}
