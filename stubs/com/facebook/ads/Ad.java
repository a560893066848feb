// Stand-in for Audience Network's Ad, with the load configuration its ads are loaded with.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    class LoadAdConfig {
        public AdListener listener;

        public LoadAdConfig withAdListener(AdListener l) {
            listener = l;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
