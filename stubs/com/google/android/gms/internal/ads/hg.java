// Stand-in for an ad SDK adapter source.
package com.google.android.gms.internal.ads;

import ads.core.ls;

public class hg {
    public Object d;
    public Object r;
    public Object s;
    public static int x;
    public ls n;
    public Options i;

    public static class Options {
        public boolean k;
    }
}
