/*
 * Drives the file selector API end to end through the app's main activity. Each test sends a
 * message on the activity's messenger peer and reads back the picker Intent that the handler
 * started for a result. It then gives Robolectric a result for that picker and checks the replies
 * gathered on the Dart side. Replies pile up in one shared list in arrival order, so each expected
 * list follows the order in which the pickers were answered.
 */
package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.calmelix.canopy.MainActivity;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorMessageRouterTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own set-up
     * activity, shadow and reply list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);
    private final List<Object> replies = new ArrayList<>();

    /** The Dart side calls a method of the API; returns the picker it started. */
    private Intent call(String method, Object... args) {
        // The channel name is the fixed prefix plus the method name. The arguments travel as one
        // list encoded with StandardMessageCodec, and each reply is appended to replies.
        new BasicMessageChannel<>(activity.messenger.peer,
                "dev.flutter.pigeon.file_selector_android.FileSelectorApi." + method, new StandardMessageCodec())
                .send(Arrays.asList(args), replies::add);
        // The picker must already have been started when send returns; if no activity was started
        // for a result, the lookup yields null and reading its intent fails.
        return shadow.getNextStartedActivityForResult().intent;
    }

    // A directory request reaches the API through the router; the picker's answer is replied.
    @Test public void directoryRequestIsAnsweredByThePicker() {
        Intent picker = call("getDirectoryPath", "content://docs/tree/start");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The start directory string arrives parsed as a Uri under the documents contract's
        // initial-URI extra.
        assertEquals(Uri.parse("content://docs/tree/start"), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        // Answering with RESULT_OK and a data Uri makes the handler reply with a one-element list
        // that wraps the chosen tree's string.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/tree/Download")));
        assertEquals(List.of(List.of("content://docs/tree/Download")), replies);
    }

    // Index 0 opens one document of a type, cancelled gives null; index 1 several of several types.
    @Test public void documentRequestsTakeTheirTypesAndAnswers() {
        // The null first argument gives no initial location, and a single MIME type is set as the
        // intent's type rather than as an extra.
        Intent one = call("openFile", null, List.of("image/png"));
        assertEquals("image/png", one.getType());
        // A cancelled result with no data is replied as [null], which becomes the first entry of
        // replies checked below.
        shadow.receiveResult(one, Activity.RESULT_CANCELED, null);

        Intent several = call("openFiles", null, List.of("image/png", "text/plain"));
        // With two types, the intent carries them as a string array under EXTRA_MIME_TYPES, in the
        // order given.
        assertArrayEquals(new String[]{"image/png", "text/plain"}, several.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // Several picks come back as ClipData; its two items, docs/1 then docs/2, are expected in
        // the reply in that same order.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://docs/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://docs/2")));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadow.receiveResult(several, Activity.RESULT_OK, chosen);
        // The list holds the cancellation's [null] first and then the wrapped list of both URIs,
        // matching the order the two pickers were answered.
        assertEquals(Arrays.asList(Arrays.asList((Object) null), List.of(List.of("content://docs/1", "content://docs/2"))),
                replies);
    }
}
