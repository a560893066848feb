// Stand-in: the ad SDK's remote loader.
package ads.core;

public final class RemoteLoader {
    public static int token;
}
