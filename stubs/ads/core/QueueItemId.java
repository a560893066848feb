// Stand-in: the ad SDK's media period id.
package ads.core;

public class QueueItemId {
}
