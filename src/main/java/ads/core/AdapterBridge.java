/*
 * One class plays several unrelated roles. The constructor picks the role by setting kind, and
 * three untyped Object fields (adapter, adapterCreator, callback) hold whatever that role stored.
 * Kind 0 is the process-wide instance from getInstance: it holds the application context, an
 * optional lite SDK binder, and an AtomicReference that setAdapterCreator fills. Kind 3 relays
 * mediation interstitial load results, kind 1 prints a linked list, kind 6 finishes a page load,
 * and kind 7 forwards a format change. Kind 5 acts as a signal-generation builder. Each method
 * casts the fields to the types its own role stored, so calling it on another kind throws
 * ClassCastException wherever a stored object has a different type.
 */
package ads.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzci;
import com.google.android.gms.ads.internal.client.zzcj;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzae;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzh;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AdapterBridge implements MediationAdLoadCallback, zzg, ListenerEvent, LoadListener {
    /**
     * Shared instance; getInstance reads it and sets it while holding the AdapterBridge.class
     * lock.
     */
    public static AdapterBridge instance;
    /**
     * Role tag set by each constructor: 0 shared instance, 1 named list, 2 load params, 3
     * mediation relay, 6 page load, 7 format change, 8 load event, 9 combined sources; the
     * AdsComponent constructor takes it as an argument. Only toString (kind 1) and invoke (kind 7)
     * branch on it.
     */
    public final int kind;
    public Object callback;
    public Object adapter;
    public Object adapterCreator;

    public AdapterBridge(com.google.android.gms.internal.ads.za adapter, AdLoadParams adapterCreator, AdLoadObserver callback) {
        kind = 2;
        this.adapter = adapter;
        this.adapterCreator = adapterCreator;
        this.callback = callback;
    }

    /**
     * Builds the kind 0 instance on the first call under the class lock, so concurrent callers
     * share one object. Only the application context is kept, never the passed context itself.
     */
    public static AdapterBridge getInstance(Context context) {
        AdapterBridge adapterBridge;
        synchronized (AdapterBridge.class) {
            adapterBridge = instance;
            if (adapterBridge == null) {
                Context applicationContext = context.getApplicationContext();
                Long l = (Long) AdFlags.liteSdkMaxVersion.get();
                long longValue = l.longValue();
                zzcj liteSdkInfo = null;
                // The lite SDK lookup runs only when the flag value is in 1..222508000; zero,
                // negative or larger values leave liteSdkInfo null.
                if (longValue > 0 && longValue <= 222508000) {
                    try {
                        ClassLoader classLoader = applicationContext.getClassLoader();

                        Class<?> liteSdkInfoClass = classLoader.loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo");

                        Constructor<?> constructor = liteSdkInfoClass.getConstructor(Context.class);

                        Object liteSdkInfoObject = constructor.newInstance(applicationContext);
                        // The reflected object is cast to IBinder and wrapped as zzcj; if the
                        // object is not a binder, the ClassCastException is caught below.
                        liteSdkInfo = zzci.asInterface((IBinder) liteSdkInfoObject);
                    } catch (ClassCastException | ClassNotFoundException | NoSuchMethodException
                            | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                        // Reflection failures are only logged; the instance is still built, with a
                        // null lite SDK.
                        AdLogger.error("Failed to retrieve lite SDK info.", e);
                    }
                }
                instance = adapterBridge = new AdapterBridge(applicationContext, liteSdkInfo);
            }
        }
        return adapterBridge;
    }

    /**
     * Starts from a VersionInfo of i2 plus the zzs.zzA check on the stored context. Only when the
     * flag is on and the lite SDK returns a non-null version does that version replace i2.
     * Parameters i and z are not read, and a RemoteException returns the default result.
     */
    public final VersionInfo createVersionInfo(int i, boolean z, int i2) {
        zzt.zzq();
        boolean flag = zzs.zzA((Context) adapter);
        VersionInfo versionInfo = new VersionInfo(i2, flag);
        Boolean bool = (Boolean) AdFlags.liteSdkVersionEnabled.get();
        if (bool.booleanValue()) {
            zzcj liteSdk = (zzcj) adapterCreator;
            zzeh liteSdkVersion = null;
            // A null binder (lookup skipped or failed) leaves liteSdkVersion null, so the default
            // is returned.
            if (liteSdk != null) {
                try {
                    liteSdkVersion = liteSdk.getLiteSdkVersion();
                } catch (RemoteException unused) {
                    return versionInfo;
                }
            }
            if (liteSdkVersion != null) {
                return new VersionInfo(liteSdkVersion.zza(), flag);
            }
        }
        return versionInfo;
    }

    /**
     * Stores a creator into the kind 0 AtomicReference through l5.e. With the flag on, a creator
     * supplied by the lite SDK takes precedence over defaultCreator. A RemoteException is
     * swallowed, so defaultCreator is used instead.
     */
    public final void setAdapterCreator(com.google.android.gms.internal.ads.ob defaultCreator) {
        Boolean bool = (Boolean) AdFlags.adapterCreatorEnabled.get();
        if (bool.booleanValue()) {
            zzcj liteSdk = (zzcj) adapterCreator;
            com.google.android.gms.internal.ads.ob liteAdapterCreator = null;
            if (liteSdk != null) {
                try {
                    liteAdapterCreator = liteSdk.getAdapterCreator();
                } catch (RemoteException unused) {
                }
            }
            AtomicReference atomicReference = (AtomicReference) callback;
            if (liteAdapterCreator != null) {
                defaultCreator = liteAdapterCreator;
            }
            com.google.android.gms.internal.ads.l5.e(atomicReference, defaultCreator);
            return;
        }
        com.google.android.gms.internal.ads.l5.e((AtomicReference) callback, defaultCreator);
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final void onFailure(AdError adError) {
        try {
            ((com.google.android.gms.internal.ads.kc) adapter).zzf(adError.zza());
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final void onFailure(String message) {
        // Wraps a plain message as code 0 with domain "undefined" and goes through the AdError
        // path.
        onFailure(new AdError(0, message, "undefined"));
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final Object onSuccess(Object mediationInterstitialAd) {
        MediationInterstitialAd ad = (MediationInterstitialAd) mediationInterstitialAd;
        InterstitialEventForwarder forwarder = null;
        if (ad == null) {
            AdLogger.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((com.google.android.gms.internal.ads.kc) adapter).a("Adapter returned null.");
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }
        } else {
            try {
                ((com.google.android.gms.internal.ads.xc) callback).d = ad;
                ((com.google.android.gms.internal.ads.kc) adapter).zzg();
            } catch (RemoteException e2) {
                AdLogger.error("", e2);
            }
            forwarder = new InterstitialEventForwarder((com.google.android.gms.internal.ads.ub) adapterCreator);
        }
        return forwarder;
    }

    @Override
    public String toString() {
        // Kind 1 prints the name followed by the chained values. For example, name "x" holding 1
        // and an int array {2, 3} prints x{1, [2, 3]}.
        switch (kind) {
            case 1:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) adapter);
                sb.append('{');
                String separator = "";
                // The walk starts at the head's successor, so the node made in the constructor
                // contributes no value.
                for (com.google.android.gms.internal.ads.xn next = ((com.google.android.gms.internal.ads.xn) adapterCreator).b; next != null; next = next.b) {
                    Object obj = next.a;
                    sb.append(separator);
                    if (obj != null && obj.getClass().isArray()) {
                        // Wrapping the array in a one-element Object array lets deepToString print
                        // primitive and nested arrays; appending from index 1 to length-1 then
                        // drops the extra outer brackets.
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Mediation relay for onFailure and onSuccess: xc receives the loaded ad, kc gets load
     * results, and ub backs the returned forwarder.
     */
    public AdapterBridge(com.google.android.gms.internal.ads.xc adHolder, com.google.android.gms.internal.ads.kc loadCallback,
            com.google.android.gms.internal.ads.ub adCallback) {
        kind = 3;
        callback = adHolder;
        adapter = loadCallback;
        adapterCreator = adCallback;
    }

    /**
     * Page-load role read by onLoaded.
     */
    public AdapterBridge(PageLoadState pageLoadState, com.google.android.gms.internal.ads.sg host, SettableResult result) {
        kind = 6;
        this.adapter = pageLoadState;
        this.adapterCreator = host;
        this.callback = result;
    }

    /**
     * Format-change role whose three values invoke passes to the listener.
     */
    public AdapterBridge(PlaybackEventInfo eventInfo, Format format, DecoderReuseInfo reuseInfo) {
        kind = 7;
        this.adapter = eventInfo;
        this.adapterCreator = format;
        this.callback = reuseInfo;
    }

    public AdapterBridge(PlaybackEventInfo eventInfo, LoadEventInfo loadInfo, com.google.android.gms.internal.ads.t_2 mediaInfo) {
        kind = 8;
        this.adapter = eventInfo;
        this.adapterCreator = loadInfo;
        this.callback = mediaInfo;
    }

    /**
     * Kind 0 form; the AtomicReference starts empty until setAdapterCreator fills it.
     */
    public AdapterBridge(Context context, zzcj liteSdk) {
        this.kind = 0;
        this.callback = new AtomicReference<>();
        this.adapter = context;
        this.adapterCreator = liteSdk;
    }

    /**
     * Kind 5 stores the component in adapter, where zzc reads it; any other kind stores it in
     * adapterCreator instead, which zza would overwrite.
     */
    public AdapterBridge(AdsComponent component, int kind) {
        this.kind = kind;
        if (kind != 5) {
            this.adapterCreator = component;
            return;
        }
        this.adapter = component;
    }

    /**
     * adapterCreator and callback both start at the same empty xn node, and toString walks from
     * that node's successor.
     */
    public AdapterBridge(String name) {
        this.kind = 1;
        com.google.android.gms.internal.ads.xn head = new com.google.android.gms.internal.ads.xn();
        this.adapterCreator = head;
        this.callback = head;
        this.adapter = name;
    }

    /**
     * arraycopy copies zero elements from sources, so the two slots end up holding the new uz and
     * vz parts, which are also kept in adapterCreator and callback.
     */
    public AdapterBridge(com.google.android.gms.internal.ads.mz[] sources) {
        this.kind = 9;
        com.google.android.gms.internal.ads.uz first = new com.google.android.gms.internal.ads.uz();
        com.google.android.gms.internal.ads.vz second = new com.google.android.gms.internal.ads.vz();
        com.google.android.gms.internal.ads.mz[] combined = new com.google.android.gms.internal.ads.mz[2];
        this.adapter = combined;
        System.arraycopy(sources, 0, combined, 0, 0);
        this.adapterCreator = first;
        this.callback = second;
        ((com.google.android.gms.internal.ads.mz[]) this.adapter)[0] = first;
        ((com.google.android.gms.internal.ads.mz[]) this.adapter)[1] = second;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 7 passes its stored event info, format and reuse info to onFormatChanged. Every
        // other kind only casts the argument, so a non-PlaybackListener still throws.
        switch (this.kind) {
            case 7:
                PlaybackEventInfo eventInfo = (PlaybackEventInfo) this.adapter;
                Format format = (Format) this.adapterCreator;
                DecoderReuseInfo reuseInfo = (DecoderReuseInfo) this.callback;
                ((PlaybackListener) obj).onFormatChanged(eventInfo, format, reuseInfo);
                return;
            default:
                PlaybackListener listener = (PlaybackListener) obj;
                return;
        }
    }

    @Override // com.google.android.gms.ads.nonagon.signalgeneration.zzg
    public final zzg zza(SignalContext signalContext) {
        // Builder step: zza and zzb record the inputs that zzc passes to yn.i and SignalGenerator,
        // so both are expected to be called before zzc.
        this.adapterCreator = signalContext;
        return this;
    }

    @Override // com.google.android.gms.ads.nonagon.signalgeneration.zzg
    public final zzg zzb(zzae parameters) {
        this.callback = parameters;
        return this;
    }

    @Override // com.google.android.gms.ads.nonagon.signalgeneration.zzg
    public final zzh zzc() {
        com.google.android.gms.internal.ads.yn.i((SignalContext) this.adapterCreator, SignalContext.class);
        com.google.android.gms.internal.ads.yn.i((zzae) this.callback, zzae.class);
        // adapter must hold an AdsComponent, which only the kind 5 constructor puts there.
        return new SignalGenerator((AdsComponent) this.adapter, (zzae) this.callback, new com.google.android.gms.internal.ads.rl(5),
                new com.google.android.gms.internal.ads.db(3), (SignalContext) this.adapterCreator, null, null);
    }

    @Override
    public final void onLoaded(boolean z) {
        PageLoadState pageLoadState = (PageLoadState) adapter;
        com.google.android.gms.internal.ads.sg host = (com.google.android.gms.internal.ads.sg) adapterCreator;
        SettableResult result = (SettableResult) callback;
        if (pageLoadState.config.value != null && host.zzs() != null) {
            host.zzs().W1(pageLoadState.config.value);
        }
        result.set(result.value);
    }
}
