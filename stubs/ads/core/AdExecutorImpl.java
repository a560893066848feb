// Stand-in: the ad SDK's executor over a thread pool.
package ads.core;

import java.util.concurrent.Executor;

public class AdExecutorImpl implements AdExecutor {
    private final Executor delegate;

    public AdExecutorImpl(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
