// Stand-in: the ad SDK's wrapper of a mediation ad callback.
package ads.core;

import com.google.android.gms.internal.ads.ub;

public class MediationAdapterWrapper {
    public final ub callback;

    public MediationAdapterWrapper(ub callback) {
        this.callback = callback;
    }
}
