// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, every request is filled.
// show() reports the ad displayed and then dismissed, as a viewer who closes it at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>(null);
    }

    /** Answers on the main looper. */
    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
