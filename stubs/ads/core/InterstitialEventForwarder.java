// Stand-in: the ad SDK's interstitial event forwarder.
package ads.core;

import com.google.android.gms.internal.ads.ub;

public class InterstitialEventForwarder {
    public final ub callback;

    public InterstitialEventForwarder(ub callback) {
        this.callback = callback;
    }
}
