// Stand-in for an ad SDK ad web view.
package com.google.android.gms.internal.ads;

import ads.core.SignalReceiver;
import ads.core.s00;

import org.json.JSONObject;

public interface sg {
    wg zzs();

    void L(String signal, SignalReceiver receiver);

    void Y(dm config, gm source);

    void r0(String event, JSONObject data);

    void m0();

    void T(s00 binding);

    void loadData(String data, String mimeType, String encoding);

    Object zzP();
}
