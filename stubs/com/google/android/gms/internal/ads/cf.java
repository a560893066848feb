// Stand-in for an ad SDK adapter initialization tracker.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

public abstract class cf {
    public WeakReference<Object> j;

    public abstract void c(String signal, boolean success);
}
