// Stand-in: the ad SDK's media queue listener.
package ads.core;

public interface QueueListener {
}
