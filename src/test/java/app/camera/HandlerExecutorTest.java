/*
 * Checks HandlerExecutor's kinds. The handler-backed kinds post tasks to a Handler and differ in
 * what they do when its looper has quit. Kind 4 runs tasks one at a time on a thread of its own.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {

    @Test public void postsToTheHandlerAndRefusesWhenItsLooperQuits() {
        List<String> ran = new ArrayList<>();
        new HandlerExecutor(new Handler(Looper.getMainLooper())).execute(() -> ran.add("main"));
        // execute only posts, so nothing runs until the main looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);

        HandlerThread thread = new HandlerThread("quitting");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // Once the looper has quit, Handler.post returns false, and kind 2 turns that into
        // RejectedExecutionException.
        thread.quit();
        RejectedExecutionException refused = assertThrows(RejectedExecutionException.class,
                () -> new HandlerExecutor(handler, 2).execute(() -> ran.add("late")));
        assertTrue(refused.getMessage().endsWith(" is shutting down"));
        // Kind 1 drops a refused task without a word.
        new HandlerExecutor(handler, 1).execute(() -> ran.add("late"));
        // The one-argument constructor rejects a null task with NullPointerException.
        assertThrows(NullPointerException.class, () -> new HandlerExecutor(handler).execute(null));
        // Neither refused task ran.
        assertEquals(List.of("main"), ran);
    }

    @Test public void kindFourRunsTasksOneAtATimeInOrder() throws InterruptedException {
        HandlerExecutor serial = new HandlerExecutor(4);
        List<String> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(2);
        for (String task : new String[] {"a", "b"}) {
            serial.execute(() -> {
                Thread self = Thread.currentThread();
                ran.add(task + " " + self.getName() + " " + self.getPriority());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Both tasks ran in the order they were submitted, on a thread named CameraExecutor at
        // priority 10, the maximum thread priority.
        assertEquals(List.of("a CameraExecutor 10", "b CameraExecutor 10"), ran);
    }
}
