/*
 * Receives IronSource banner callbacks for one AdBannerView. A load puts the shared banner layout
 * into the container and shows the sponsored label. A failure moves the chain to its next attempt
 * and keeps the layout, which the next IronSource attempt loads again. Screen and click events are
 * ignored.
 */
package ads.banner;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerListener implements BannerListener {

    public final AdBannerView adView;

    public IronSourceBannerListener(AdBannerView adView) {
        this.adView = adView;
    }

    @Override
    public void onBannerAdLoaded() {

        adView.adContainer.removeAllViews();
        adView.adContainer.addView(adView.ironSourceView);
        adView.showSponsoredLabel();
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Shown- " + "ironSource");

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {

        // Advancing before logging means the next network's request is logged ahead of this
        // failure.
        adView.tryNetwork(adView.failCount + 1);
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "ironSource");

    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

}
