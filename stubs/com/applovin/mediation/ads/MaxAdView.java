// Stand-in for AppLovin MAX's banner view: a load answers "no fill" unless AppLovinSdk.fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    public final String adUnitId;
    public final MaxAdFormat format;
    public MaxAdViewAdListener listener;
    public boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener l) {
        listener = l;
    }

    /**
     * No ad is requested: the answer depends only on AppLovinSdk.fill, with fixed error code 204,
     * unlike MAX, which loads over the network.
     */
    public void loadAd() {
        final boolean filled = AppLovinSdk.fill;
        AppLovinSdk.answer(() -> {
            if (listener == null || destroyed) return;
            if (filled) listener.onAdLoaded(() -> adUnitId);
            else listener.onAdLoadFailed(adUnitId, () -> 204);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
