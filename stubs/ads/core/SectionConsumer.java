// Stand-in: the ad SDK player's table section reader.
package ads.core;

public interface SectionConsumer {
    void consume(PacketBuffer data);

    void onEvent(TimeAdjuster adjuster, OutputSink output, TrackIdSource idSource);
}
