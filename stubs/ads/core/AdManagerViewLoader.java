// Stand-in: the ad SDK's ad manager view loader and its listener.
package ads.core;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public class AdManagerViewLoader {
    public Listener listener;

    public interface Listener {
        void onAdManagerAdViewLoaded(AdManagerAdView view);
    }
}
