// Stand-in for the ad SDK (an ad service, not rebuilt here): the banner is a plain placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd() {
        post(() -> setText("Ad"));
    }

    /** The placeholder holds nothing to release; it only clears its text. */
    public void destroy() {
        setText(null);
    }
}
