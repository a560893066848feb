// Stand-in for the ad SDK's ad choices view.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.core.gi;

public class c8 extends FrameLayout {
    public final gi info;

    public c8(Context context, gi info, RelativeLayout.LayoutParams params) {
        super(context);
        this.info = info;
        setLayoutParams(params);
    }
}
