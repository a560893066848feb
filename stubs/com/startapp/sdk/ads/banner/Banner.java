// Stand-in for StartApp's banner: loads when built, answering "no fill" unless StartAppSDK.fill.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        final boolean filled = StartAppSDK.fill;
        StartAppSDK.answer(() -> {
            if (filled) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }
}
