// Stand-in: the ad SDK's adapter over a native ad mapper.
package ads.core;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class UnifiedMapperAdapter {
    public final UnifiedNativeAdMapper mapper;

    public UnifiedMapperAdapter(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
