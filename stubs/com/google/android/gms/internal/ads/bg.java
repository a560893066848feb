// Stand-in for an ad SDK app event listener that takes named events.
package com.google.android.gms.internal.ads;

public interface bg extends ag {
    void e(String name, String info);
}
