// Stand-in for an ad SDK player component.
package com.google.android.gms.internal.ads;

public abstract class ez {
    public Object p;
}
