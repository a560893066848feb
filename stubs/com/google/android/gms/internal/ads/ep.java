// Stand-in for an ad SDK immutable list.
package com.google.android.gms.internal.ads;

import ads.core.t01;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ep extends AbstractList {
    public static ep m(Collection items) {
        return new t01(items.toArray());
    }
}
