// Stand-in for an ad SDK report factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.ReportBuilder;

public final class a_2 {
    public static ReportBuilder f(Context context, int type) {
        return new ReportBuilder(context, type);
    }
}
