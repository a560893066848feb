// Stand-in: the ad SDK's media period queue tracker.
package ads.core;

import com.google.android.gms.internal.ads.ep;

import java.util.List;

public class QueueTracker {
    public List items;
    public QueueItemId first;
    public QueueItemId selected;
    public Object active;
    public Object info;
    public Object timeline;

    public static QueueItemId findActive(QueueHost host, ep items, QueueItemId first, QueueItemInfo info) {
        return items.isEmpty() ? null : first;
    }

    public void refresh(Object timeline) {
        this.timeline = timeline;
    }
}
