/*
 * Checks the record state handler. setState stores the new state at once and sends it to the Dart
 * listener as a number through the main looper. Kind 3 on the handler sends an exception as an
 * error event. Nothing reaches the listener until the looper is idled, so events arrive in the
 * order they were posted.
 */
package scanner.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calmelix.canopy.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import states.ScanState;

@RunWith(RobolectricTestRunner.class)
public class ScannerStreamHandlerTest {

    // Each change of state reaches the Dart listener once as its value; repeats are dropped,
    // an error arrives as an error, and a change posted before cancel is not delivered.
    @Test public void stateChangesReachTheListenerOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartStream dart = new DartStream(activity.messenger, "canopy/record/state");
        dart.listen();
        ScannerStreamHandler handler = activity.recordState;
        // Of these three calls, only RECORD produces an event, the [1] checked below.
        handler.setState(ScanState.STOP);
        handler.setState(ScanState.RECORD);
        handler.setState(ScanState.RECORD);
        assertEquals(ScanState.RECORD, handler.state);
        handler.mainHandler.post(new DispatchTask(3, handler, new IllegalStateException("mic busy")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, dart.events.size());
        assertEquals(Arrays.asList(1), dart.events.get(0));
        assertEquals("mic busy", dart.events.get(1).get(1));

        // The state field changes to PAUSE at once, but its event is dropped because the stream is
        // cancelled before the looper runs.
        handler.setState(ScanState.PAUSE);
        dart.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanState.PAUSE, handler.state);
        assertEquals(2, dart.events.size());
    }
}
