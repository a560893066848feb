// Stand-in for an ad SDK internal class.
package com.google.android.gms.internal.ads;

public class rl {
    public final int kind;

    public rl(int kind) {
        this.kind = kind;
    }
}
