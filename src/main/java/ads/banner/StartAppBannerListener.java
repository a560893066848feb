/*
 * Receives StartApp banner callbacks for one AdBannerView. tryNetwork has already placed the
 * banner in the container, so on success this only shows the sponsored label. On failure it moves
 * the chain to the next attempt.
 */
package ads.banner;

import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

public class StartAppBannerListener implements BannerListener {

    public final AdBannerView adView;

    public StartAppBannerListener(AdBannerView adView) {
        this.adView = adView;
    }

    @Override
    public void onReceiveAd(View banner) {

        adView.showSponsoredLabel();
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Shown- " + "StartApp");

    }

    @Override
    public void onFailedToReceiveAd(View banner) {

        adView.tryNetwork(adView.failCount + 1);
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "StartApp");

    }

    @Override
    public void onImpression(View banner) {
    }

    @Override
    public void onClick(View banner) {
    }

}
