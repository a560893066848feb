// Stand-in for an ad SDK app event listener.
package com.google.android.gms.internal.ads;

public interface ag {
}
