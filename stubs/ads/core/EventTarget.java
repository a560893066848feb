// Stand-in: the ad SDK's media event target.
package ads.core;

import com.google.android.gms.internal.ads.t_2;

public interface EventTarget {
    void dispatch(int index, Object key, t_2 payload);
}
