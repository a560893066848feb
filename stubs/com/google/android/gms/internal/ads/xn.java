// Stand-in for an ad SDK linked node: a is the value, b the next node.
package com.google.android.gms.internal.ads;

public final class xn {
    public Object a;
    public xn b;
}
