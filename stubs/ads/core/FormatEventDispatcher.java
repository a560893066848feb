// Stand-in: the ad SDK's audio format event dispatcher.
package ads.core;

public class FormatEventDispatcher {
    public Object listener;
}
