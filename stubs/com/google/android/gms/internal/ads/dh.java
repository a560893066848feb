// Stand-in for an ad SDK task dispatcher.
package com.google.android.gms.internal.ads;

public interface dh {
}
