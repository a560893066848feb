// Stand-in for an ad SDK listener event.
package com.google.android.gms.internal.ads;

public interface wm {
    void dispatch(Object listener);
}
