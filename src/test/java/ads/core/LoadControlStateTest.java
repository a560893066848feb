/*
 * Tests of LoadControlState: the playback limit check against the normal and the rebuffer
 * thresholds, and the difference between reset, which clears counters but keeps allocated memory,
 * and resetAndTrim, which also frees that memory.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoadControlStateTest {

    @Test
    public void limitIsTheBufferForPlaybackOrRebufferAndANonPositiveTargetIsReached() {
        LoadControlState state = new LoadControlState();
        // The limit is inclusive: one microsecond under 2,500,000 (or under 5,000,000 after a
        // rebuffer) has not reached it, and the exact value has.
        assertFalse(state.hasReachedLimit(2_499_999, false));
        assertTrue(state.hasReachedLimit(2_500_000, false));
        assertFalse(state.hasReachedLimit(4_999_999, true));
        assertTrue(state.hasReachedLimit(5_000_000, true));
        // With a zero threshold even an empty buffer counts as having reached the limit.
        state.bufferForPlaybackUs = 0;
        assertTrue(state.hasReachedLimit(0, false));
    }

    @Test
    public void resetClearsCountersAndOnlyResetAndTrimTrimsTheAllocator() {
        LoadControlState state = new LoadControlState();
        state.allocator.allocate(500);
        state.pendingCount = 3;
        state.isBuffering = true;
        state.reset();
        assertEquals(0, state.pendingCount);
        assertFalse(state.isBuffering);
        assertEquals(500, state.allocator.getTotalBytesAllocated());
        state.pendingCount = 2;
        state.resetAndTrim();
        assertEquals(0, state.pendingCount);
        assertEquals(0, state.allocator.getTotalBytesAllocated());
    }
}
