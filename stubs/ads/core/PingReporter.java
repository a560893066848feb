// Stand-in: the ad SDK's ping sender.
package ads.core;

public interface PingReporter {
}
