/*
 * Tracks outstanding pending results and task completion sources, each with a Boolean flag. They
 * are kept in synchronized weak-keyed maps, so an entry drops out once nothing else references its
 * key. cancelPending first snapshots both maps, each under its own lock, and then fails the chosen
 * entries while holding no lock.
 */
package app.pending;

import api.StatusException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
  public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());

  public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

  /**
   * Fails the tracked results and tasks with the given status. Unless {@code failAll} is set,
   * only entries flagged {@code true} are failed.
   */
  public final void cancelPending(boolean failAll, Status status) {
    Map results;
    Map tasks;
    // Copying under the map's own monitor is what a synchronizedMap needs for a consistent read.
    // Working on the copy means completion callbacks fired below can add to or remove from the
    // registry without a ConcurrentModificationException.
    synchronized(this.pendingResults) {
      results = new HashMap(this.pendingResults);
    }

    synchronized(this.pendingTasks) {
      tasks = new HashMap(this.pendingTasks);
    }

    Iterator iterator = results.entrySet().iterator();

    Map.Entry entry;
    while(iterator.hasNext()) {
      entry = (Map.Entry)iterator.next();
      if (failAll || (Boolean)entry.getValue()) {
        ((BasePendingResult)entry.getKey()).b(status);
      }
    }

    iterator = tasks.entrySet().iterator();

    while(iterator.hasNext()) {
      entry = (Map.Entry)iterator.next();
      if (failAll || (Boolean)entry.getValue()) {
        TaskCompletionSource task = (TaskCompletionSource)entry.getKey();
        // trySetException does nothing and returns false when the task is already complete, so
        // tasks that finished earlier keep their result.
        task.trySetException(new StatusException(status));
      }
    }

  }
}
