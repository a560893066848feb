// Stand-in: the ad SDK's app event bridge.
package ads.core;

import com.google.android.gms.internal.ads.ag;

public class AdEventBridge {
    public ag listener;
}
