// Stand-in: the ad SDK's executor over another executor.
package ads.core;

import java.util.concurrent.Executor;

public class p11 implements n11 {
    private final Executor delegate;

    public p11(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
