// Stand-in for an ad SDK internal class.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.sr;

public class za {
    public final Object a = new Object();
    public Context b;
    public String c;
    public sr d;
}
