// Stand-in for an ad SDK load callback around its source.
package com.google.android.gms.internal.ads;

public class ch {
    public final Object source;

    public ch(Object source) {
        this.source = source;
    }
}
