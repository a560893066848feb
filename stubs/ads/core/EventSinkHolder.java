// Stand-in: the ad SDK's holder of the player that receives events.
package ads.core;

import com.google.android.gms.internal.ads.ez;

public class EventSinkHolder {
    public ez owner;
}
