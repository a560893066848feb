/*
 * Decides when a player keeps loading media and when playback may start, using fixed microsecond
 * thresholds and a byte target derived from the selected tracks. onTracksSelected sets that target
 * on the allocator, and shouldContinueLoading compares buffered time and allocated bytes against
 * it. The prepare, stop and release hooks clear the state; stop and release also zero the
 * allocator target.
 */
package ads.core;

public final class DefaultLoadControl implements LoadControl {
    public final DefaultAllocator allocator = new DefaultAllocator();
    public long minBufferUs = 15_000_000;
    public long maxBufferUs = 30_000_000;
    public long bufferForPlaybackUs = 2_500_000;
    public long bufferForRebufferUs = 5_000_000;

    public int targetBufferSize;

    public boolean isLoading;

    /**
     * Each of the first two slots with a selection adds 13107200 when its renderer's b is 1 and
     * 131072000 otherwise; both selected with b values 1 and 2 gives 144179200. Arrays shorter
     * than two throw.
     */
    @Override public final void onTracksSelected(com.google.android.gms.internal.ads.px[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections) {
        targetBufferSize = 0;
        // Only the first two renderers are counted.
        for (int i = 0; i < 2; i++) {
            if (trackSelections[i] != null) {
                targetBufferSize += renderers[i].b == 1 ? 13107200 : 131072000;
            }
        }
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override public final void onPrepared() { resetState(false); }
    @Override public final void onStopped() { resetState(true); }
    @Override public final void onReleased() { resetState(true); }

    public final void resetState(boolean resetAllocator) {
        targetBufferSize = 0;
        isLoading = false;
        if (resetAllocator) {
            synchronized (allocator) {
                allocator.setTargetBufferSize(0);
            }
        }
    }

    @Override public final DefaultAllocator getAllocator() { return allocator; }
    @Override public final long getBackBufferDurationUs() { return 0; }
    @Override public final boolean retainBackBufferFromKeyframe() { return false; }

    @Override
    public final boolean shouldStartPlayback(long playbackPositionUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // A non-positive threshold allows an immediate start. Otherwise, with the defaults, the
        // position must reach 2.5 s, or 5 s when rebuffering.
        long target = rebuffering ? bufferForRebufferUs : bufferForPlaybackUs;
        return target <= 0 || playbackPositionUs >= target;
    }

    @Override
    public final boolean shouldContinueLoading(long timeBehindValidatedManifestUs, long bufferedDurationUs, float playbackSpeed) {
        // State 2 means below minBufferUs, 0 above maxBufferUs, and 1 in between. Between the
        // bounds, loading continues only if it was already on and allocated bytes stay under the
        // target. So at 20 s buffered, a stopped loader stays stopped until the buffer drops below
        // 15 s.
        int state = bufferedDurationUs > maxBufferUs ? 0 : (bufferedDurationUs < minBufferUs ? 2 : 1);
        int bufferedSize = allocator.getTotalBytesAllocated();
        isLoading = state == 2 || (state == 1 && isLoading && bufferedSize < targetBufferSize);
        return isLoading;
    }
}
