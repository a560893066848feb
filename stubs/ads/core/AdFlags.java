// Stand-in: the ad SDK's flags, each at its default value.
package ads.core;

public final class AdFlags {
    public static final Flag liteSdkMaxVersion = new Flag(0L);
    public static final Flag liteSdkVersionEnabled = new Flag(false);
    public static final Flag adapterCreatorEnabled = new Flag(false);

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
