// Stand-in for Google Mobile Ads' signal parameters.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzae {
}
