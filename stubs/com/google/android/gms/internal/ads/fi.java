// Stand-in for an ad SDK asset-name table; o lists the clickable asset keys.
package com.google.android.gms.internal.ads;

import ads.core.ArrayBackedList;

public class fi {
    public static ep o = ArrayBackedList.EMPTY;
}
