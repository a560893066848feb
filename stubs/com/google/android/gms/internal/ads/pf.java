// Stand-in for an ad SDK's state: its context and version info.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class pf {
    public Context e;
    public Object f;
}
