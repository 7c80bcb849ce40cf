/*
 * Stand-in for an ad network's banner view: the ad network is not rebuilt here. It shows a plain
 * grey placeholder box of a banner's height and loads nothing.
 */
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
    }
}
