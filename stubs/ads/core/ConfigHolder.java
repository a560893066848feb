// Stand-in: the ad SDK's server-config provider, read from its component.
package ads.core;

public class ConfigHolder implements ValueSource {
    public AdsComponent component;

    @Override
    public Object create() {
        return component.serverConfig;
    }
}
