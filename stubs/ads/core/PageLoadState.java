// Stand-in: the ad SDK's page state; config holds the config to push.
package ads.core;

public class PageLoadState {
    public final SettableResult config = new SettableResult();
}
