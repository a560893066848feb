// Stand-in: the ad SDK's executor.
package ads.core;

import java.util.concurrent.Executor;

public interface n11 extends Executor {
}
