// Stand-in: the ad SDK's future that may know its failure early.
package ads.core;

import java.util.concurrent.Future;

public interface t11 extends Future {
    Throwable b();
}
