// Stand-in for an ad SDK ordering wrapper: compares as the wrapped ordering does.
package com.google.android.gms.internal.ads;

import ads.core.OrderingBase;

public class wp extends OrderingBase {
    public final OrderingBase ordering;

    public wp(OrderingBase ordering) {
        this.ordering = ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(left, right);
    }
}
