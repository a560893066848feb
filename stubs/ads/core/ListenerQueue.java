// Stand-in: the ad SDK's listener set: queues events by id and sends them on flush.
package ads.core;

public interface ListenerQueue {
    void queue(int eventId, Object event);

    void flush();
}
