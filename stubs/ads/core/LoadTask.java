// Stand-in: the ad SDK's pending load; a rejection marks it.
package ads.core;

public class LoadTask {
    public volatile boolean rejected;
}
