// Stand-in: the ad SDK player's set of flags.
package ads.core;

import android.util.SparseBooleanArray;

public class FlagCollection {
    public final SparseBooleanArray flags;

    public FlagCollection(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
