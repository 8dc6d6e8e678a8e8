// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, every request is filled.
package com.facebook.ads;

public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
