/*
 * Receives Facebook banner callbacks for one AdBannerView. A load puts facebookView into the
 * container and shows the sponsored label. An error moves the chain to its next attempt and keeps
 * the view for reuse. Clicks and impressions are ignored.
 */
package ads.banner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerListener implements AdListener {
    public final AdBannerView adView;

    public FacebookBannerListener(AdBannerView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        adView.adContainer.removeAllViews();
        adView.adContainer.addView(adView.facebookView);
        adView.showSponsoredLabel();
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Shown- " + "FaceBook");

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // The failure is logged before the next attempt starts, which may itself log a further
        // request.
        adView.adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "Facebook" + " - " + "error");
        adView.tryNetwork(adView.failCount + 1);

    }

}
