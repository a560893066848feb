// Stand-in: the ad SDK's component.
package ads.core;

public class AdsComponent {
    public ServerConfig serverConfig;
}
