// Stand-in for an ad SDK builder check: a part must be set before building.
package com.google.android.gms.internal.ads;

public final class yn {
    public static void i(Object value, Class type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
