// Stand-in for an ad SDK holder of the loaded interstitial ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;

public class xc {
    public MediationInterstitialAd d;
}
