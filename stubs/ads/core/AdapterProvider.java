// Stand-in: the ad SDK's adapter provider.
package ads.core;

import com.google.android.gms.internal.ads.z4;

public interface AdapterProvider {
    z4 createAdapter();
}
