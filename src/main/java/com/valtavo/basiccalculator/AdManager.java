package com.valtavo.basiccalculator;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import adnetwork.BannerView;
import adnetwork.Interstitial;

/**
 * Holds the screen size that the screens scale from, and shows the ads (through the stand-in in
 * stubs/adnetwork).
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    /**
     * The real screen size in pixels; MyApps sets them when the app starts.
     */
    public int screenWidth;
    public int screenHeight;

    private Interstitial interstitial;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Puts a banner into the container, posted through the handler, and loads an interstitial
     * for showInterstitial.
     */
    public void loadBanner(final Activity activity, final FrameLayout container, Handler handler) {
        interstitial = new Interstitial(activity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(new BannerView(activity));
            }
        });
    }

    /**
     * Shows the interstitial when one is ready and closes the activity when it is dismissed;
     * closes the activity at once when none is ready.
     */
    public void showInterstitial(final Activity activity) {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        } else {
            activity.finish();
        }
    }
}
