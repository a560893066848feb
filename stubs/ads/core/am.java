// Stand-in: the ad SDK's JavaScript engine load time-out check.
package ads.core;

import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.ads.za;

public final class am implements Runnable {
    public final za factory;
    public final em callback;
    public final ya webView;

    public am(za factory, em callback, ya webView) {
        this.factory = factory;
        this.callback = callback;
        this.webView = webView;
    }

    @Override
    public void run() {
    }
}
