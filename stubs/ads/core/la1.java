// Stand-in: an ad SDK provider of the player.
package ads.core;

import com.google.android.gms.internal.ads.ez;

public class la1 {
    public ez b;
}
