/*
 * Checks when HandlerExecutor runs a task at once and when it posts it to its handler's looper, by
 * counting runs before and after idling the main looper.
 */
package app.pending;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {

    @Test
    public void everyModeButOnePostsToTheHandler() {
        AtomicInteger runs = new AtomicInteger();
        // Modes 0, 2 and 3 all post, so nothing runs until the looper is idled, and then all three
        // tasks run.
        for (int mode : new int[]{0, 2, 3}) {
            new HandlerExecutor(new Handler(Looper.getMainLooper()), mode).execute(runs::incrementAndGet);
        }
        assertEquals(0, runs.get());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, runs.get());
    }

    @Test
    public void modeOneRunsInlineOnTheMainThreadAndPostsFromOthers() throws Exception {
        HandlerExecutor executor = new HandlerExecutor();
        AtomicInteger runs = new AtomicInteger();
        // The no-argument executor runs the task at once on the main thread, which under
        // Robolectric is the test thread.
        executor.execute(runs::incrementAndGet);
        assertEquals(1, runs.get());

        Thread other = new Thread(() -> executor.execute(runs::incrementAndGet));
        other.start();
        other.join();
        // From another thread the task is posted instead, so it waits for the main looper.
        assertEquals(1, runs.get());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs.get());
    }
}
