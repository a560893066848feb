// Stand-in: the ad SDK's value provider.
package ads.core;

public interface ValueSource {
    Object create();
}
