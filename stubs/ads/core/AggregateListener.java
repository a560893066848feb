// Stand-in: the ad SDK's listener that stands for a set of listeners.
package ads.core;

import java.util.Set;

public class AggregateListener {
    public final Set listeners;

    public AggregateListener(Set listeners) {
        this.listeners = listeners;
    }
}
