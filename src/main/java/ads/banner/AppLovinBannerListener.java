/*
 * Receives AppLovin banner callbacks for one AdBannerView. A successful load moves the MaxAdView
 * into the banner's container and shows the sponsored label. A failed load destroys and clears the
 * view, then moves the banner's chain to its next attempt. The remaining callbacks do nothing.
 */
package ads.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinBannerListener implements MaxAdViewAdListener {

    public final AdBannerView adView;

    public AppLovinBannerListener(AdBannerView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

        adView.adContainer.removeAllViews();
        adView.adContainer.addView(adView.appLovinView);
        adView.showSponsoredLabel();
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Shown- " + "AppLovin");

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {

        // The view is destroyed and cleared before tryNetwork runs, so if the next attempt reaches
        // AppLovin again, a fresh MaxAdView is built instead of reusing the destroyed one.
        adView.appLovinView.destroy();
        adView.appLovinView = null;
        adView.tryNetwork(adView.failCount + 1);
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "AppLovin");

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }
}
