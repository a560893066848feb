// Stand-in for Google Mobile Ads' video options.
package com.google.android.gms.ads.internal.client;

public class zzff {
}
