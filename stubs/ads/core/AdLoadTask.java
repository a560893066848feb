// Stand-in: the ad SDK's load task: its loader, scheduler and executor.
package ads.core;

import com.google.android.gms.internal.ads.dm;

import java.util.concurrent.ScheduledExecutorService;

public abstract class AdLoadTask {
    public Loader loader;
    public ScheduledExecutorService scheduler;
    public AdExecutor executor;

    public interface Loader {
        AdFuture b(AdRequestContext context, dm options);
    }
}
