// Stand-in for Google Mobile Ads' ad manager view; with no ad service here a request never binds.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzbs;

public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public boolean zzb(zzbs request) {
        return false;
    }
}
