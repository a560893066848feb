// Stand-in: the ad SDK's future that runs listeners when done.
package ads.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface AdFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
