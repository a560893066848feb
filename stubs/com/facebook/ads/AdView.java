// Stand-in for Audience Network's banner view: a load answers "no fill" unless AudienceNetworkAds.fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize size;
    public boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        AudienceNetworkAds.answer(this, config, () -> {
        });
    }

    /**
     * Only sets a flag; Audience Network's destroy also releases the loaded ad.
     */
    public void destroy() {
        destroyed = true;
    }
}
