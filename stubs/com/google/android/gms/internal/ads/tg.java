// Stand-in for an ad SDK web view client.
package com.google.android.gms.internal.ads;

public class tg {
    public ch i;
}
