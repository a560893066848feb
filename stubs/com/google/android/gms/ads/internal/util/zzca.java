// Stand-in for Google Mobile Ads' listener holder.
package com.google.android.gms.ads.internal.util;

public class zzca {
    public Object listener;

    public void zzb(Object listener) {
        this.listener = listener;
    }
}
