// Stand-in for Google Mobile Ads' signal generator builder.
package com.google.android.gms.ads.nonagon.signalgeneration;

import ads.core.SignalContext;

public interface zzg {
    zzg zza(SignalContext signalContext);

    zzg zzb(zzae parameters);

    zzh zzc();
}
