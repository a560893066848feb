// Stand-in: the ad SDK's thread pool of a fixed size.
package ads.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskPool extends ThreadPoolExecutor {
    public TaskPool(int size) {
        super(size, size, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
