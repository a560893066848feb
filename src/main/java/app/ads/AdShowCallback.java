package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * AdMob full-screen callbacks: a shown ad is used up, so closing it or failing to show it ends the
 * request and, when asked, loads the next one.
 */
public class AdShowCallback extends FullScreenContentCallback {
    public final FullScreenAd ad;

    public AdShowCallback(FullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dropped first so a used-up ad is never offered again. A reload reuses the stored unit
        // id, request and callback.
        ad.admobAd = null;
        ad.release();
        if (ad.autoReload)
            InterstitialAd.load(ad.adManager.context, ad.admobAdUnitId, ad.admobRequest, ad.admobLoadCallback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is treated like a close: the request ends, and a reload follows when
        // asked.
        onAdDismissedFullScreenContent();
    }
}
