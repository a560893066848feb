// Stand-in: the ad SDK's shared executor.
package ads.core;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final AdExecutor shared = new AdExecutorImpl(Executors.newCachedThreadPool());
}
