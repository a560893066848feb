// Stand-in for an ad SDK empty map.
package com.google.android.gms.internal.ads;

public class up {
    public static final up h = new up();
}
