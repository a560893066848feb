// Stand-in: the ad SDK player's track candidate factory.
package ads.core;

import java.util.List;

public interface TrackInfoFactory {
    List createGroups(int rendererIndex, TrackSet group, int[] support);
}
