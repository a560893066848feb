// Stand-in for an ad SDK internal class.
package com.google.android.gms.internal.ads;

public class zf {
    public int state;

    public int f() {
        return state;
    }

    public void j() {
        state = -1;
    }
}
