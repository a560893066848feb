// Stand-in for an ad SDK media loader.
package com.google.android.gms.internal.ads;

import ads.core.fb;

public class r4 {
    public fb f;
}
