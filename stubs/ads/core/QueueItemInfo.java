// Stand-in: the ad SDK's media period info.
package ads.core;

public class QueueItemInfo {
}
