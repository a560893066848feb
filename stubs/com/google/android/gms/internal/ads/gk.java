// Stand-in for an ad SDK publish-task callback.
package com.google.android.gms.internal.ads;

public class gk {
    public Object f;

    public void j() {
    }
}
