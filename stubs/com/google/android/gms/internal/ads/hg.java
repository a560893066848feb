// Stand-in for an ad SDK adapter source.
package com.google.android.gms.internal.ads;

public class hg {
    public Object d;
    public Object r;
    public Object s;
}
