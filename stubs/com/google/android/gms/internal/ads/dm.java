// Stand-in for an ad SDK internal class.
package com.google.android.gms.internal.ads;

public class dm {
    public int S;
}
