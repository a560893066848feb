// Stand-in for an ad SDK internal class.
package com.google.android.gms.internal.ads;

public class db {
    public final int kind;

    public db(int kind) {
        this.kind = kind;
    }
}
