// Stand-in: the ad SDK's listener-set provider.
package ads.core;

public class ListenerSetModule implements ValueSource {
    public ValueSource listeners;

    @Override
    public Object create() {
        return listeners.create();
    }
}
