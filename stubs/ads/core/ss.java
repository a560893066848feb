// Stand-in: the ad SDK's ad view that takes events.
package ads.core;

import java.util.Map;

public interface ss {
    void M(String event, Map params);
}
