// Stand-in for an ad SDK program map reader.
package com.google.android.gms.internal.ads;

public class s0_2 {
    public final t0_2 extractor;
    public final int pid;

    public s0_2(t0_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
