// Stand-in: the ad SDK's player, asked for its current timeline.
package ads.core;

public interface QueueHost {
    Object snapshot();
}
