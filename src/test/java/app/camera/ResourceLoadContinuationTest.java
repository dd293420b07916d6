/*
 * Drives ResourceLoadContinuation, a coroutine body whose behavior is chosen by its first
 * constructor argument, through runBlocking. Each test checks what one kind does with the four
 * arguments that follow the kind. The run helper is the single entry point: it gives the body a
 * scope and continuation from runBlocking on an empty context and returns whatever the body
 * returns. Each test therefore reads results and side effects straight off run. Kind 0 is checked
 * for mutex handling, kinds 1 to 4 for requests that reach a SyncController, and kind 5 for a
 * provider switch that must suspend until a session turns ready.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.fetch.ProviderConfig;
import app.fetch.ProviderSession;
import app.fetch.ReadyState;
import app.fetch.SwitchOutcome;
import app.providers.SwitchableProvider;
import app.state.StateHolder;
import app.sync.RequestOptions;
import app.sync.SyncController;
import app.sync.SyncSession;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoadContinuationTest {

    /**
     * runBlocking keeps the test thread blocked until the body and any suspension inside it
     * finish, so a body that waits on another thread (kind 5) still returns a finished value here;
     * an exception thrown by the body comes out of run itself.
     */
    private static Object run(ResourceLoadContinuation body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> body.invoke(scope, cont));
    }

    // The block runs while the mutex is held; the mutex is free after a return and after a throw.
    @Test public void blockRunsUnderMutex() throws Exception {
        LockHolder lock = new LockHolder();
        boolean[] heldInside = new boolean[1];
        // The block records whether the lock was held at the moment it ran, because by the time
        // run returns the mutex has already been released.
        Function2<CoroutineScope, Continuation<Object>, Object> block = (scope, cont) -> {
            heldInside[0] = lock.mutex.isLocked();
            return "done";
        };
        // The block's own result "done" is dropped: kind 0 gives back Unit whatever the block
        // returns.
        assertEquals(Unit.INSTANCE, run(new ResourceLoadContinuation(0, null, block, null, lock)));
        assertTrue(heldInside[0]);
        assertFalse(lock.mutex.isLocked());
        Function2<CoroutineScope, Continuation<Object>, Object> failing = (scope, cont) -> {
            throw new IllegalStateException("boom");
        };
        // A throwing block must still release the mutex; if the unlock were skipped on the
        // exception path, the isLocked check below would still see it held.
        assertThrows(IllegalStateException.class, () -> run(new ResourceLoadContinuation(0, null, failing, null, lock)));
        assertFalse(lock.mutex.isLocked());
    }

    // Each request reaches the worker with its arguments in the code's order, and its result comes back.
    @Test public void syncRequestsReachWorker() throws Exception {
        SyncController controller = new SyncController();
        RequestOptions options = new RequestOptions();
        StateHolder state = new StateHolder();
        // Kind 1 passes the map as target and gets that same map back from the update.
        Object updated = run(new ResourceLoadContinuation(1, controller, Map.of("id", 1), options, state));
        assertEquals(Map.of("id", 1), updated);
        // Kind 2 takes the map from extra and the options from target.
        Object loaded = run(new ResourceLoadContinuation(2, controller, options, Map.of("id", 0, "name", "x"), state));
        // The returned id is 1 although the map passed in had id 0, so the name comes from the
        // passed map while the id does not.
        assertEquals(Map.of("id", 1, "name", "x"), loaded);
        List<Object> batch = Arrays.asList(1);
        // Kind 3 joins its three lists in argument order, so [1], [2] and [3] become [1, 2, 3].
        Object batched = run(new ResourceLoadContinuation(3, controller, batch, Arrays.asList(2), Arrays.asList(3)));
        assertEquals(Arrays.asList(1, 2, 3), batched);
        // Kind 4 takes a SyncSession wrapping the controller rather than the controller itself;
        // its result is Unit, and its effect shows up in the StateHolder, where run becomes true.
        Object started = run(new ResourceLoadContinuation(4, new SyncSession(controller), options, Map.of("run", true), state));
        assertEquals(Unit.INSTANCE, started);
        assertEquals(true, state.values.get("run"));
    }

    // A switch waits for the session's ReadyState and returns its value and session; no session gives an empty outcome.
    @Test public void switchWaitsForReadyState() throws Exception {
        ProviderConfig config = new ProviderConfig();
        ProviderSession session = new ProviderSession();
        // A value other than ReadyState means the session is not ready when the switch starts, so
        // the switch has to wait.
        session.state.setValue("loading");
        config.sessions.put("cam", session);
        // After 50 ms a separate thread publishes ReadyState(42); the run below blocks until then,
        // so a switch that never resumed on a state change would hang here.
        new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            session.state.setValue(new ReadyState(42));
        }).start();
        SwitchableProvider provider = new SwitchableProvider(0);
        SwitchOutcome outcome = (SwitchOutcome) run(new ResourceLoadContinuation(5, null, provider, "cam", config));
        assertEquals(42, outcome.value);
        assertSame(session, outcome.session);
        // The key "other" has no session in the config, and this gives an outcome with both fields
        // null instead of a wait.
        SwitchOutcome empty = (SwitchOutcome) run(new ResourceLoadContinuation(5, null, provider, "other", config));
        assertNull(empty.value);
        assertNull(empty.session);
    }
}
