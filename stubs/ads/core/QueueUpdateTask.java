// Stand-in: the ad SDK's media queue update task.
package ads.core;

public class QueueUpdateTask {
    public QueueListener listener;
}
