// Stand-in: the ad SDK player's analytics listener.
package ads.core;

import com.google.android.gms.internal.ads.t_2;

public interface AnalyticsObserver {
    void handle(EventSnapshot snapshot, t_2 payload);
}
