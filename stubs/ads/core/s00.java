// Stand-in: the ad SDK's media view binding.
package ads.core;

import android.view.ViewGroup;

public final class s00 {
    public final l90 holder;
    public final ViewGroup mediaView;

    public s00(l90 holder, ViewGroup mediaView) {
        this.holder = holder;
        this.mediaView = mediaView;
    }
}
