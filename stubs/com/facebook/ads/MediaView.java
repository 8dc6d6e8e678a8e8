// Stand-in for the ad SDK (an ad service, not rebuilt here): a plain view; the layout gives its colour.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
