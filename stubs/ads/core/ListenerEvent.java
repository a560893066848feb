// Stand-in: the ad SDK's event sent to each listener.
package ads.core;

public interface ListenerEvent {
    void invoke(Object listener);
}
