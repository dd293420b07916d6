/*
 * Checks that DispatchTasks posted to the record stream handler's main-looper handler reach the
 * Dart listener only when the looper runs. Kind 1 sends a byte chunk as a success event. Kind 0
 * sends an exception as an error whose code is the string "-1", whose message is the exception's
 * message and whose details begin with its toString and stack trace.
 */
package scanner.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calmelix.canopy.MainActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventStreamHandlerTest {

    // Chunks and errors reach the Dart listener on the main looper; after cancel nothing does.
    @Test public void chunksAndErrorsReachTheListenerUntilCancel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartStream dart = new DartStream(activity.messenger, "canopy/record/events");
        dart.listen();
        EventStreamHandler handler = activity.recordStream;
        // Posting instead of running leaves events empty until idle, which then runs both tasks in
        // the order they were posted.
        handler.mainHandler.post(new DispatchTask(1, handler, new byte[]{1, 2, 3}));
        handler.mainHandler.post(new DispatchTask(0, handler, new IOException("disk full")));
        assertTrue(dart.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, dart.events.size());
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) dart.events.get(0).get(0));
        assertEquals("-1", dart.events.get(1).get(0));
        assertEquals("disk full", dart.events.get(1).get(1));
        assertTrue(((String) dart.events.get(1).get(2)).startsWith("java.io.IOException: disk full"));

        dart.cancel();
        // Posted after cancel, this chunk is dropped even though the looper still runs the task.
        handler.mainHandler.post(new DispatchTask(1, handler, new byte[]{4}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dart.events.size());
    }
}
