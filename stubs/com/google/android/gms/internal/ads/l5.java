// Stand-in for an ad SDK helper: stores a value into a reference.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class l5 {
    public static void e(AtomicReference reference, Object value) {
        reference.set(value);
    }
}
