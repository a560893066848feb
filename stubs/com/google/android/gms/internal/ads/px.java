// Stand-in for an ad SDK media renderer; b is its track type.
package com.google.android.gms.internal.ads;

public class px {
    public int b;
}
