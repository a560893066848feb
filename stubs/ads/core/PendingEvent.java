// Stand-in: the ad SDK's pending media event: the window index and period key.
package ads.core;

public class PendingEvent {
    public int index;
    public Object key;
}
