// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, every request is filled.
package com.facebook.ads;

/** An ad that is handed back to its listener. */
public interface Ad {

    /** The request of a load: the listener that hears the answer. */
    class LoadAdConfig<L> {

        final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }

        public LoadAdConfig<L> withAdListener(L adListener) {
            return new LoadAdConfig<>(adListener);
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
