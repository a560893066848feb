// Stand-in: the ad SDK's video format event dispatcher.
package ads.core;

public class FormatEventRelay {
    public Object listener;
}
