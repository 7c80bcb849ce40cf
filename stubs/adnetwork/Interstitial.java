/*
 * Stand-in for an ad network's full-screen interstitial: the ad network is not rebuilt here.
 * It never has an ad to show, so isLoaded() is always false.
 */
package adnetwork;

import android.content.Context;

public class Interstitial {

    public Interstitial(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad and runs onDismissed when it is closed; with no ad there is nothing to show. */
    public void show(Runnable onDismissed) {
    }
}
