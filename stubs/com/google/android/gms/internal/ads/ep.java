// Stand-in for an ad SDK immutable list.
package com.google.android.gms.internal.ads;

import ads.core.ArrayBackedList;
import ads.core.ListBuilder;
import ads.core.ReadOnlyListIterator;
import java.util.AbstractList;
import java.util.Collection;

public abstract class ep extends AbstractList {
    public static final ReadOnlyListIterator c = new ReadOnlyListIterator();

    public static ListBuilder k() {
        return new ListBuilder();
    }

    public static ep m(Collection items) {
        return new ArrayBackedList(items.toArray());
    }
}
