/*
 * Checks PendingResultRegistry.cancelPending against its two maps, which tie each pending result
 * and each task source to a flag. A call with false fails only the entries flagged true. A call
 * with true fails every entry, and a task that has already failed keeps its first status.
 */
package app.pending;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import api.StatusException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;

public class PendingResultRegistryTest {

    @Test
    public void cancelFailsOnlyFlaggedEntriesUnlessFailAll() {
        PendingResultRegistry registry = new PendingResultRegistry();
        BasePendingResult<?> flaggedResult = new BasePendingResult<>();
        BasePendingResult<?> otherResult = new BasePendingResult<>();
        TaskCompletionSource<?> flaggedTask = new TaskCompletionSource<>();
        TaskCompletionSource<?> otherTask = new TaskCompletionSource<>();
        registry.pendingResults.put(flaggedResult, true);
        registry.pendingResults.put(otherResult, false);
        registry.pendingTasks.put(flaggedTask, true);
        registry.pendingTasks.put(otherTask, false);

        Status interrupted = new Status(14, "interrupted");
        registry.cancelPending(false, interrupted);
        // The result records the status, and the task fails with a StatusException that carries
        // the very same Status object.
        assertSame(interrupted, flaggedResult.failure);
        assertSame(interrupted, ((StatusException) flaggedTask.getTask().getException()).status);
        assertNull(otherResult.failure);
        // The unflagged pair is left untouched: it has no failure and its task is still
        // incomplete.
        assertFalse(otherTask.getTask().isComplete());

        Status dead = new Status(20, "connection closed");
        registry.cancelPending(true, dead);
        assertSame(dead, otherResult.failure);
        assertSame(dead, ((StatusException) otherTask.getTask().getException()).status);
        // The flagged task still holds the first status, because a completed task source is not
        // completed again.
        assertSame(interrupted, ((StatusException) flaggedTask.getTask().getException()).status);
    }
}
