// Stand-in: an ad SDK constant.
package ads.core;

public final class zi0 {
    public static int a;
}
