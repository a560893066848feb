// Stand-in: the ad SDK's cache provider.
package ads.core;

public class CacheSource implements ValueSource {
    public CacheState cache = new CacheState();

    @Override
    public CacheState create() {
        return cache;
    }
}
