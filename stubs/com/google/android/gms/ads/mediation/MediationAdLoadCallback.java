// Stand-in for Google Mobile Ads' mediation load callback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(AdError adError);

    void onFailure(String message);

    Object onSuccess(Object ad);
}
