/*
 * Checks how PigeonCallAdapter turns a Result into a reply on a BasicMessageChannel. The second
 * constructor argument picks a case, and the test uses several values. In every case shown, a
 * value is replied as a one-element list and a failure as a three-slot error list. Each adapter
 * answers once into the shared replies list, so the expected lists follow call order.
 */
package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import na.Failure;
import na.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import x9.FlutterError;

@RunWith(RobolectricTestRunner.class)
public class PigeonCallAdapterTest {

    private final List<Object> replies = new ArrayList<>();
    private final BasicMessageChannel.Reply<Object> reply = replies::add;

    // A value gives [value]; the file selector's case answers through its Companion.
    @Test public void aValueIsRepliedAsOneElementList() {
        // The call returns Unit.INSTANCE, and the value 42 is replied as [42].
        assertEquals(Unit.INSTANCE, new PigeonCallAdapter(reply, 5).a(new Result(42L)));
        new PigeonCallAdapter(reply, 2).a(new Result("content://docs/tree/Download"));
        // A Unit value is replied as [null], not as a list holding Unit.
        new PigeonCallAdapter(reply, 4).a(new Result(Unit.INSTANCE));
        assertEquals(Arrays.asList(List.of(42L), List.of("content://docs/tree/Download"), Arrays.asList((Object) null)),
                replies);
    }

    // An error gives the three-slot list, a channel error's own slots or a throwable's strings.
    @Test public void anErrorIsRepliedAsThreeSlots() {
        // A FlutterError fills the three slots with its own code, message and details, as given.
        new PigeonCallAdapter(reply, 0).a(new Result(new Failure(new FlutterError("channel-error", "No connection", "dev.x"))));
        // Any other throwable gives its simple class name, then its toString, then a string made
        // of its cause and stack trace; a throwable with no cause prints "Cause: null".
        new PigeonCallAdapter(reply, 99).a(new Result(new Failure(new IllegalStateException("Read rssi failed"))));
        assertEquals(Arrays.asList("channel-error", "No connection", "dev.x"), replies.get(0));
        List<?> error = (List<?>) replies.get(1);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: Read rssi failed", error.get(1));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
    }
}
