/*
 * Holds buffering thresholds and an allocator alongside a counter and a buffering flag. Both reset
 * methods clear the counter and flag; resetAndTrim also zeros the allocator target under its lock.
 */
package ads.core;

public final class LoadControlState {
    public final DefaultAllocator allocator = new DefaultAllocator();
    public long minBufferUs = 15_000_000;
    public long maxBufferUs = 30_000_000;
    public long bufferForPlaybackUs = 2_500_000;
    public long bufferForRebufferUs = 5_000_000;

    public int pendingCount;

    public boolean isBuffering;

    public final void reset() {
        resetState(false);
    }

    public final void resetAndTrim() {
        resetState(true);
    }

    public final void resetState(boolean resetAllocator) {
        pendingCount = 0;
        isBuffering = false;
        if (resetAllocator) {
            synchronized (allocator) {
                allocator.setTargetBufferSize(0);
            }
        }
    }

    /**
     * With the defaults, a position of at least 2.5 s passes, or 5 s when rebuffering; a
     * non-positive threshold passes immediately.
     */
    public final synchronized boolean hasReachedLimit(long playbackPosition, boolean rebuffer) {
        long target = rebuffer ? bufferForRebufferUs : bufferForPlaybackUs;
        return target <= 0 || playbackPosition >= target;
    }
}
