// Stand-in for Google Mobile Ads' native ad mapper.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
