/*
 * Checks DispatcherHolder's lazily built main-thread handler and secondary executor, and
 * runWithTimeout, which runs a suspend block with a deadline. The helper builds a holder whose
 * three executor and dispatcher pairs all share one pool and one dispatcher, because these tests
 * need only one.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.TimeoutCancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherHolderTest {

    private static final nb.Scope SCOPE = () -> EmptyCoroutineContext.INSTANCE;

    private static DispatcherHolder holder(ExecutorService pool, bb.NullaryFunction handlers, z.SecondaryExecutorProvider executors) {
        nb.ExecutorCoroutineDispatcher dispatcher = new nb.ExecutorCoroutineDispatcher(pool);
        return new DispatcherHolder(SCOPE, SCOPE, pool, dispatcher, pool, dispatcher, pool, dispatcher, handlers, executors);
    }

    // The main-thread handler and the secondary executor are built on first use, once.
    @Test public void buildsHandlerOnce() {
        AtomicInteger builds = new AtomicInteger();
        Executor secondary = Runnable::run;
        DispatcherHolder holder = holder(Executors.newSingleThreadExecutor(),
                () -> builds.incrementAndGet() > 0 ? new Handler(Looper.getMainLooper()) : null, () -> secondary);
        assertEquals(0, builds.get());
        Handler handler = holder.getMainThreadHandler();
        // The second call returns the same instance without building again.
        assertSame(handler, holder.getMainThreadHandler());
        assertEquals(1, builds.get());
        // secondaryHandlerThread is a lazy value, and getValue yields the executor from the
        // provider.
        assertSame(secondary, holder.secondaryHandlerThread.getValue());
    }

    // The block's value comes back; a block that never finishes times out; an interrupted wait gives null.
    @Test public void runWithTimeoutReturnsOrTimesOut() {
        DispatcherHolder holder = holder(Executors.newSingleThreadExecutor(), () -> null, () -> null);
        assertEquals(7, holder.runWithTimeout(1000, continuation -> 7));
        // A block that returns COROUTINE_SUSPENDED and never resumes stands for work that never
        // completes.
        bb.UnaryFunction never = continuation -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertThrows(TimeoutCancellationException.class, () -> holder.runWithTimeout(50, never));
        // With the interrupt flag already set, the blocking wait stops at once, and runWithTimeout
        // turns that into null.
        Thread.currentThread().interrupt();
        assertNull(holder.runWithTimeout(1000, never));
        // Clearing the flag keeps it from leaking into later tests on this thread.
        Thread.interrupted();
    }
}
