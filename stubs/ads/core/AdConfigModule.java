// Stand-in: the ad SDK's ad-config provider.
package ads.core;

import com.google.android.gms.internal.ads.dm;

public class AdConfigModule implements ValueSource {
    public dm config;

    public dm provideConfig() {
        return config;
    }

    @Override
    public dm create() {
        return provideConfig();
    }
}
