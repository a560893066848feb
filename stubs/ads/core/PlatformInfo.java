// Stand-in: the ad SDK's platform level.
package ads.core;

import android.os.Build;

public final class PlatformInfo {
    public static final int level = Build.VERSION.SDK_INT;
}
