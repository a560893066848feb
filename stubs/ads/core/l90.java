// Stand-in: the ad SDK's native ad view holder.
package ads.core;

import android.view.View;
import android.widget.FrameLayout;

public interface l90 {
    View z(String assetId);

    View zzf();

    FrameLayout zzh();

    void p(String assetId, View view, boolean clickable);

    String zzk();

    u2.a_2 zzj();
}
