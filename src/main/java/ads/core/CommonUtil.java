package ads.core;

import android.os.Build;

import java.util.Objects;

public final class CommonUtil {
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    /**
     * True when both are null or equal.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
