// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, every request is filled
// with plain placeholder texts, and the views registered for interaction report their clicks.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    private NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>(null);
    }

    /** Answers on the main looper. */
    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Ad text";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView adIconView,
            List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(clicked -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            clickableViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Releases the registered views and drops the listener, so a pending load reports nothing. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
