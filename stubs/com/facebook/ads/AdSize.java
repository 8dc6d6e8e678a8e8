// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, every request is filled.
package com.facebook.ads;

/** A banner's height in dp. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
