// Stand-in for an ad SDK adapter.
package com.google.android.gms.internal.ads;

public class gg extends z4 {
    public gg(Object d, z4 adapter, Object r, Object s, hg source, ch callback) {
    }
}
