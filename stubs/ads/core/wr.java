// Stand-in: the ad SDK's executors.
package ads.core;

public final class wr {
    public static final n11 e = new p11(AdExecutors.shared);
}
