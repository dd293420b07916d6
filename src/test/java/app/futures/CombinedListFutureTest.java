/*
 * Tests that CombinedListFuture joins several ListenableTask inputs into one future of a list.
 * Each input comes from FutureFactory, and its Completer is captured in a shared list so that the
 * test can finish inputs by hand. Either a main-looper HandlerExecutor or a direct Runnable::run
 * executor decides when the completion callbacks run. The tests check value order, inputs that are
 * already done, empty input, failure propagation and cancellation.
 */
package app.futures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import concurrent.Completer;
import listenable.ListenableTask;

@RunWith(RobolectricTestRunner.class)
public class CombinedListFutureTest {

    /**
     * Completers pile up in creation order across every inputs(...) call in one test, so indexes
     * keep counting: in the third test, the single strict input's completer is index 2, after the
     * two lenient ones. JUnit 4 makes a new test instance per method, so the list starts empty for
     * each test.
     */
    private final List<Completer> completers = new ArrayList<>();

    /** Inputs whose completers land in completers. */
    private ArrayList<ListenableTask> inputs(int count) {
        ArrayList<ListenableTask> inputs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // getFuture hands its completer to completers::add and returns a holder whose future
            // field is the input task.
            inputs.add(common.FutureFactory.getFuture(completers::add).future);
        }
        return inputs;
    }

    // Values keep the input order whatever the completion order; the future lets go of its inputs.
    @Test public void combinesValuesInInputOrder() {
        CombinedListFuture combined = new CombinedListFuture(inputs(2), true,
                new app.camera.HandlerExecutor(new Handler(Looper.getMainLooper())));
        // The second input finishes first; the combined future must still wait for index 0.
        completers.get(1).set("b");
        // Robolectric queues posts on the paused main looper; without idle() the HandlerExecutor
        // would never run the callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(combined.isDone());
        completers.get(0).set("a");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), combined.get());
        // Once complete, the futures field is cleared.
        assertNull(combined.futures);
    }

    // Inputs already done, callbacks run at once: the constructor completes the result.
    @Test public void alreadyDoneInputsComplete() {
        ArrayList<ListenableTask> inputs = inputs(2);
        completers.get(0).set(1);
        completers.get(1).set(2);
        // With Runnable::run the callbacks run inline, so the future is already done when the
        // constructor returns; an empty input list gives an empty list.
        assertEquals(List.of(1, 2), new CombinedListFuture(inputs, true, Runnable::run).get());
        assertEquals(List.of(), new CombinedListFuture(new ArrayList<>(), true, Runnable::run).get());
    }

    @Test public void failedOrCancelledInputEndsTheResultOnlyWhenPropagated() {
        // With the flag false, a failed input leaves null in its slot instead of failing the whole
        // result, as the Arrays.asList(null, "y") check shows.
        CombinedListFuture lenient = new CombinedListFuture(inputs(2), false, Runnable::run);
        completers.get(0).setException(new RuntimeException("boom"));
        completers.get(1).set("y");
        assertEquals(java.util.Arrays.asList(null, "y"), lenient.get());
        CombinedListFuture strict = new CombinedListFuture(inputs(1), true, Runnable::run);
        completers.get(2).setException(new RuntimeException("boom"));
        try {
            strict.get();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ExecutionException);
            assertEquals("boom", e.getCause().getMessage());
        }
        ArrayList<ListenableTask> inputs = inputs(1);
        CombinedListFuture cancelled = new CombinedListFuture(inputs, true, Runnable::run);
        // Cancelling the combined future also cancels its inputs.
        cancelled.cancel(true);
        assertTrue(inputs.get(0).isCancelled());
        assertTrue(cancelled.isCancelled());
    }
}
