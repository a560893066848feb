// Stand-in for Google Mobile Ads' mediated interstitial ad.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {
}
