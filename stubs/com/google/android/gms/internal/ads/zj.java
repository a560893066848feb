// Stand-in for an ad SDK network response: the result, or the error, and whether more follows.
package com.google.android.gms.internal.ads;

public class zj {
    public Object b;
    public boolean d;
    public Exception e;
}
