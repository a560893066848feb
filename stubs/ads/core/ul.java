// Stand-in: the ad SDK's engine message receiver.
package ads.core;

import com.google.android.gms.internal.ads.ya;

public final class ul extends SignalReceiver {
    public final ya webView;
    public final zl listener;

    public ul(ya webView, zl listener) {
        this.webView = webView;
        this.listener = listener;
    }
}
