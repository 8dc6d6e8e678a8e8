// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, so nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
