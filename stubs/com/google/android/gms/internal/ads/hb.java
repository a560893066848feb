// Stand-in for the ad SDK's measurement event listener.
package com.google.android.gms.internal.ads;

import tracking.ListenerProxy;

public final class hb {
    public final ListenerProxy proxy;

    public hb(ListenerProxy proxy) {
        this.proxy = proxy;
    }
}
