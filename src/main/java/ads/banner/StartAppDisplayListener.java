package ads.banner;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.ads.FullScreenAd;

/**
 * StartApp callbacks for a cached full-screen ad: closing it ends the request (and reloads when
 * asked), failing to display moves on to the next network.
 */
public class StartAppDisplayListener implements AdDisplayListener {
    public final FullScreenAd ad;

    public StartAppDisplayListener(FullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public void adHidden(Ad a) {
        // Ends this request before a new StartApp ad is loaded for the next one.
        ad.release();
        if (ad.autoReload)
            ad.loadStartAppAd();
    }

    @Override
    public void adDisplayed(Ad a) {
    }

    @Override
    public void adClicked(Ad a) {
    }

    @Override
    public void adNotDisplayed(Ad a) {
        // Skips to the network after the one that failed to display.
        ad.showNextNetwork(ad.retryIndex + 1, ad.adType);
    }
}
