// Stand-in for an ad SDK ad web view.
package com.google.android.gms.internal.ads;

import ads.core.SignalReceiver;

public interface sg {
    wg zzs();

    void L(String signal, SignalReceiver receiver);

    void Y(dm config, gm source);
}
