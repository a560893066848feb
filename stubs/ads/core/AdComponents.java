// Stand-in: the ad SDK's bundle of parts for one ad.
package ads.core;

import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.qh;

public class AdComponents {
    public final AdRequestContext context;
    public final dm config;
    public final SignalSource signals;
    public final SettingsSource settings;
    public final ServerConfig serverConfig;
    public final CacheState cache;
    public final qh source;
    public final AggregateListener listener;

    public AdComponents(AdRequestContext context, dm config, SignalSource signals, SettingsSource settings, ServerConfig serverConfig, CacheState cache, qh source, AggregateListener listener) {
        this.context = context;
        this.config = config;
        this.signals = signals;
        this.settings = settings;
        this.serverConfig = serverConfig;
        this.cache = cache;
        this.source = source;
        this.listener = listener;
    }
}
