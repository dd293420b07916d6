/*
 * Runs DelayedLaunchContinuation's body to completion in a blocking coroutine. It checks that the
 * body waits out its delay, returns Unit and then has the TaskQueue post a refresh through its
 * main-looper handler.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.fetch.TaskQueue;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedLaunchContinuationTest {

    // After the delay the queue's refresh is posted again at once (update(0)).
    @Test public void refreshesQueueAfterDelay() throws Exception {
        AtomicInteger refreshes = new AtomicInteger();
        TaskQueue queue = new TaskQueue(new Handler(Looper.getMainLooper()), refreshes::incrementAndGet);
        // The 100L is the delay in milliseconds, which is why the elapsed time must be at least
        // 100,000,000 ns.
        DelayedLaunchContinuation body = new DelayedLaunchContinuation(1, null, queue, 100L);
        long start = System.nanoTime();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> body.invoke(scope, cont));
        assertTrue(System.nanoTime() - start >= 100_000_000L);
        assertEquals(Unit.INSTANCE, result);
        // The refresh is only posted to the main looper, so it runs only once the test idles that
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes.get());
    }
}
