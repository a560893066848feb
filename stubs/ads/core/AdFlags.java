// Stand-in: the ad SDK's flags, each at its default value.
package ads.core;

public final class AdFlags {
    public static final Flag liteSdkMaxVersion = new Flag(0L);
    public static final Flag liteSdkVersionEnabled = new Flag(false);
    public static final Flag adapterCreatorEnabled = new Flag(false);
    public static final Flag measurementEnabled = new Flag(false);
    public static final Flag storageDenied = new Flag(false);
    public static final Flag E2 = new Flag(null);
    public static final Flag v7 = new Flag(false);
    public static final Flag B4 = new Flag(false);
    public static boolean initialized;

    public static void initialize(android.content.Context context) {
        initialized = true;
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
