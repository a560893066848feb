/*
 * Unit tests of DefaultLoadControl's buffering rules: how the selected tracks set the allocator's
 * target size, when loading starts and stops against the minimum, the maximum and the target, when
 * playback may start, and which lifecycle calls free allocated memory. Renderers are px objects
 * whose b field carries the track type.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.px;

import org.junit.Test;

public class DefaultLoadControlTest {

    /**
     * Only b is set, to the track type the test wants this renderer to report.
     */
    private static px renderer(int type) {
        px renderer = new px();
        renderer.b = type;
        return renderer;
    }

    @Test
    public void targetComesFromTheSelectedRenderersAndIsRebuiltEachTime() {
        DefaultLoadControl control = new DefaultLoadControl();
        px[] renderers = {renderer(1), renderer(2)};
        TrackSelection selection = new TrackSelection();
        // Selecting the same tracks twice must not double the target: it is rebuilt from scratch
        // on each call, so it holds the two renderers' sizes summed once.
        control.onTracksSelected(renderers, new TrackGroupArray(), new TrackSelection[]{selection, selection});
        control.onTracksSelected(renderers, new TrackGroupArray(), new TrackSelection[]{selection, selection});
        assertEquals(13107200 + 131072000, control.getAllocator().targetBufferSize);
        // A null selection drops its renderer from the sum, so only the first renderer's share is
        // left.
        control.onTracksSelected(renderers, new TrackGroupArray(), new TrackSelection[]{selection, null});
        assertEquals(13107200, control.targetBufferSize);
    }

    @Test
    public void loadingStartsBelowTheMinimumAndKeepsOnBetweenOnlyUnderTheTarget() {
        DefaultLoadControl control = new DefaultLoadControl();
        // The one selected type-1 renderer sets the target, and the second renderer has no
        // selection.
        control.onTracksSelected(new px[]{renderer(1), renderer(1)}, new TrackGroupArray(), new TrackSelection[]{new TrackSelection(), null});
        assertFalse(control.shouldContinueLoading(0, 20_000_000, 1f)); // between, not loading yet
        assertTrue(control.shouldContinueLoading(0, 10_000_000, 1f)); // below the minimum
        assertTrue(control.shouldContinueLoading(0, 20_000_000, 1f)); // between, loading, under target
        // Once the allocator holds exactly the target, loading stops even between the bounds,
        // while a buffer below the minimum still resumes loading.
        control.getAllocator().allocate(13107200);
        assertFalse(control.shouldContinueLoading(0, 20_000_000, 1f)); // target reached
        assertTrue(control.shouldContinueLoading(0, 10_000_000, 1f));
        assertFalse(control.shouldContinueLoading(0, 31_000_000, 1f)); // above the maximum
    }

    @Test
    public void playbackStartsOnceTheBufferForPlaybackOrRebufferIsReached() {
        DefaultLoadControl control = new DefaultLoadControl();
        // Without a rebuffer the threshold lies between 2,000,000 and 2,500,000 microseconds;
        // after a rebuffer it lies between 4,000,000 and 5,000,000.
        assertFalse(control.shouldStartPlayback(2_000_000, 1f, false, 0));
        assertTrue(control.shouldStartPlayback(2_500_000, 1f, false, 0));
        assertFalse(control.shouldStartPlayback(4_000_000, 1f, true, 0));
        assertTrue(control.shouldStartPlayback(5_000_000, 1f, true, 0));
        // A zero rebuffer threshold lets playback start at once with nothing buffered.
        control.bufferForRebufferUs = 0;
        assertTrue(control.shouldStartPlayback(0, 1f, true, 0));
    }

    @Test
    public void prepareKeepsAllocatedMemoryWhileStopAndReleaseTrimIt() {
        DefaultLoadControl control = new DefaultLoadControl();
        control.onTracksSelected(new px[]{renderer(2), renderer(1)}, new TrackGroupArray(), new TrackSelection[]{new TrackSelection(), null});
        // This call only switches loading on, so the next steps can show that onPrepared clears
        // it.
        control.shouldContinueLoading(0, 0, 1f);
        control.getAllocator().allocate(1000);
        // onPrepared resets the target and the loading flag but keeps the 1000 allocated bytes;
        // onStopped and onReleased are what trim them to 0.
        control.onPrepared();
        assertEquals(0, control.targetBufferSize);
        assertFalse(control.isLoading);
        assertEquals(1000, control.getAllocator().getTotalBytesAllocated());
        control.onStopped();
        assertEquals(0, control.getAllocator().getTotalBytesAllocated());
        control.getAllocator().allocate(1000);
        control.onReleased();
        assertEquals(0, control.getAllocator().getTotalBytesAllocated());
    }
}
