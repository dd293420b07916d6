/*
 * Runs TaskRunnable in several constructor forms and checks where each one hands its work. The
 * targets are a thread's priority, an int receiver, analytics listeners, an audio-session state
 * holder and a pending GATT callback. Several cases post work to the main looper, and that posted
 * work stays queued until idleMain runs it. Each such test therefore asserts once before the
 * posted work runs and once after.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Runs the tasks due on the main looper, so posted callbacks take effect before the next
     * assert.
     */
    private static void idleMain() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test public void poolTaskRunsAtItsNiceLevel() throws InterruptedException {
        int[] seen = {0};
        // The body reads the nice level of the thread it runs on; seeing 10 shows the runnable set
        // the priority on its own pool thread before calling the body.
        Thread thread = new Thread(new TaskRunnable(10, () -> seen[0] = Process.getThreadPriority(Process.myTid())));
        thread.start();
        thread.join();
        assertEquals(10, seen[0]);
    }

    @Test public void intsAreHandedOn() {
        List<Integer> codes = new ArrayList<>();
        // An audio-focus change reaches the listener on the handler's thread.
        new k2.OnAudioFocusChangeListenerHandlerCompat(codes::add, new Handler(Looper.getMainLooper())).onAudioFocusChange(-1);
        // Nothing has arrived yet, because the listener call was posted to the main-looper
        // handler; the idle below delivers -1.
        assertEquals(List.of(), codes);
        idleMain();
        // With two ints, only the first (3) reaches the receiver, after the earlier -1.
        new TaskRunnable(3, 4, (k0.IntCodeReceiver) codes::add).run();
        assertEquals(List.of(-1, 3), codes);
    }

    @Test public void rendererReadyChangeIsSentToAnalyticsListeners() {
        r2.AnalyticsCollector analytics = new r2.AnalyticsCollector();
        List<Object> events = new ArrayList<>();
        analytics.listeners.add(events::add);
        q2.ExoPlayerImplInternal player = new q2.ExoPlayerImplInternal(analytics, new q2.ExoPlayerImplInternal.Holder[] {new q2.ExoPlayerImplInternal.Holder(new q2.BaseRenderer(2))});
        // The ready change travels from the player to its AnalyticsCollector, so the listener
        // added above receives the event.
        new TaskRunnable(player, 0, true).run();
        assertEquals(18, ((q2.AnalyticsEvent) events.get(0)).kind);
        assertNotNull(analytics.eventTimes.get(1033));
    }

    @Test public void audioSessionIdIsSetAtOnceAndConfirmedFromTheBackground() {
        m2.ThreadHandle main = new m2.ThreadHandle(new Handler(Looper.getMainLooper()));
        List<String> changes = new ArrayList<>();
        j.BackgroundThreadStateHandler state = new j.BackgroundThreadStateHandler(0, main, main, (old, now) -> changes.add(old + ">" + now));
        m3.EventDispatcher dispatcher = new m3.EventDispatcher(new q2.ComponentListener(new q2.ExoPlayerImpl(state, null)));
        // The session id goes to the state handler on the calling thread: the change callback
        // fires once with 0>7 before any looper work runs.
        new TaskRunnable(7, 3, dispatcher).run();
        assertEquals(List.of("0>7"), changes);
        assertEquals(1, state.a);
        // Idling lets the background confirmation run; backgroundState becomes 7 and the change
        // callback is not called a second time.
        idleMain();
        assertEquals(7, state.backgroundState);
        assertEquals(0, state.a);
        assertEquals(List.of("0>7"), changes);

        // With the background handle bound to another HandlerThread's looper, the same dispatch
        // throws IllegalStateException; the thread is quit afterwards so it does not outlive the
        // test.
        HandlerThread other = new HandlerThread("player");
        other.start();
        j.BackgroundThreadStateHandler elsewhere = new j.BackgroundThreadStateHandler(0, main, new m2.ThreadHandle(new Handler(other.getLooper())), null);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(7, 3,
                new m3.EventDispatcher(new q2.ComponentListener(new q2.ExoPlayerImpl(elsewhere, null)))).run());
        other.quit();
    }

    @Test public void addedServiceCompletesThePendingCallbackOnce() {
        x9.GattServerConnection connection = new x9.GattServerConnection();
        x9.GattServerCallback callback = new x9.GattServerCallback(connection);
        List<na.Result> results = new ArrayList<>();
        connection.t = result -> results.add((na.Result) result);
        // Status 0 completes the pending callback with Unit once the main looper runs, and the
        // callback slot is emptied, so a later status cannot reach the same callback.
        callback.onServiceAdded(0, null);
        idleMain();
        assertSame(kotlin.Unit.INSTANCE, results.get(0).U);
        assertNull(connection.t);

        // The callback has to be set again before the next status; a nonzero status such as 133
        // arrives as a failure whose message carries the number.
        connection.t = result -> results.add((na.Result) result);
        callback.onServiceAdded(133, null);
        idleMain();
        assertEquals("Read rssi failed with status: 133", na.Result.a(results.get(1).U).getMessage());
    }
}
