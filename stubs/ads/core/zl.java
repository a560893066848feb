// Stand-in: the ad SDK's engine load and reload listener.
package ads.core;

import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.ads.za;

public final class zl {
    public final za factory;
    public final Object callback;
    public final ya webView;

    public zl(za factory, em callback, ya webView) {
        this.factory = factory;
        this.callback = callback;
        this.webView = webView;
    }

    public zl(za factory, ya webView, zzca holder) {
        this.factory = factory;
        this.callback = holder;
        this.webView = webView;
    }
}
