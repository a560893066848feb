// Stand-in for an ad SDK JavaScript bridge.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class gi {
    public Sender b;

    public interface Sender {
        void b(String name, Map message);
    }
}
