// Stand-in for an ad SDK load callback: keeps the result or the failure.
package com.google.android.gms.internal.ads;

import ads.core.AdLoadTask;
import ads.core.j11;

public final class qk implements j11 {
    public final AdLoadTask task;
    public Object result;
    public Throwable failure;

    public qk(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void zza(Throwable failure) {
        this.failure = failure;
    }

    @Override
    public void zzb(Object result) {
        this.result = result;
    }
}
