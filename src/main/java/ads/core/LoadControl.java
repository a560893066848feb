/*
 * Pairs lifecycle notifications (tracks selected, prepared, stopped, released) with two yes-or-no
 * queries, starting playback and continuing loading, and exposes the DefaultAllocator that counts
 * buffer bytes.
 */
package ads.core;

/**
 * Decides when a player buffers and starts playing.
 */
public interface LoadControl {
    void onTracksSelected(com.google.android.gms.internal.ads.px[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections);

    void onPrepared();

    void onStopped();

    void onReleased();

    DefaultAllocator getAllocator();

    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();

    boolean shouldStartPlayback(long playbackPositionUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs);

    boolean shouldContinueLoading(long timeBehindValidatedManifestUs, long bufferedDurationUs, float playbackSpeed);
}
