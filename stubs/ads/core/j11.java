// Stand-in: the ad SDK's future callback.
package ads.core;

public interface j11 {
    void zza(Throwable failure);

    void zzb(Object result);
}
