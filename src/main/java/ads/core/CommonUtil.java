package ads.core;

import java.util.Objects;

public final class CommonUtil {
    /**
     * True when both are null or equal.
     */
    public static boolean areEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, null and a value are not.
        return Objects.equals(a, b);
    }
}
