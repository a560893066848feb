// Stand-in for an ad SDK transport-stream extractor: e maps PIDs to readers, k counts them.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class t0_2 {
    public final SparseArray e = new SparseArray();
    public int k;
}
