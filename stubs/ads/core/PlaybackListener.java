// Stand-in: the ad SDK's playback listener.
package ads.core;

public interface PlaybackListener {
    void onFormatChanged(PlaybackEventInfo eventInfo, Format format, DecoderReuseInfo reuseInfo);
}
