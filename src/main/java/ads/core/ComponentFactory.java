/*
 * Builds an AdComponents bundle on demand from eight injected value sources kept in final fields.
 * Each create call reads one value from each source, then wraps the listener set in an
 * AggregateListener and hands everything to the AdComponents constructor. The main and ad sources
 * are reached through casts to concrete module types. The server config is read from a holder's
 * field rather than produced by a create call. No state is kept between calls beyond the sources
 * themselves.
 */
package ads.core;

import java.util.Set;

public final class ComponentFactory implements ValueFactory {
    public final ValueSource mainProvider;
    public final ValueSource adProvider;
    public final ValueSource signalProvider;
    public final ValueSource settingsProvider;
    public final ValueSource poolProvider;
    public final ValueSource cacheProvider;
    public final ValueSource sourceProvider;
    public final ValueSource listenerProvider;

    public ComponentFactory(ValueSource main, ValueSource ad, ValueSource signal, ValueSource settings, ValueSource pool, ValueSource cache, ValueSource source, ValueSource listener) {
        mainProvider = main;
        adProvider = ad;
        signalProvider = signal;
        settingsProvider = settings;
        poolProvider = pool;
        cacheProvider = cache;
        sourceProvider = source;
        listenerProvider = listener;
    }
    @Override
    public final AdComponents create() {
        // These casts tie the main and ad sources to concrete module classes, so any other
        // ValueSource implementation fails with ClassCastException at create time, not at
        // construction.
        AdRequestContext mainService =(AdRequestContext) ((RequestContextModule)mainProvider).provideContext();
        com.google.android.gms.internal.ads.dm ad = ((AdConfigModule)adProvider).provideConfig();
        SignalSource signal = (SignalSource) signalProvider.create();
        SettingsSource settings = (SettingsSource) settingsProvider.create();
        ServerConfig pool = ((ConfigHolder)poolProvider).component.serverConfig;
        CacheState cache = ((CacheSource)cacheProvider).create();
        com.google.android.gms.internal.ads.qh source = (com.google.android.gms.internal.ads.qh) sourceProvider.create();
        // The listener module exposes its set as another source; the resulting Set is merged into
        // one AggregateListener so AdComponents receives a single listener.
        SetSource listeners = (SetSource) ((ListenerSetModule) listenerProvider).listeners;
        Set allListeners = (Set) listeners.create();
        AggregateListener aggregatedAdListener = new AggregateListener(allListeners);
        return new AdComponents(mainService, ad, signal, settings, pool, cache, source, aggregatedAdListener);
    }
}
