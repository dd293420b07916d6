package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);
    private final List<Object> replies = new ArrayList<>();

    /** The Dart side's call on one of the API's channels. */
    private void call(String method, Object... args) {
        new BasicMessageChannel<>(activity.messenger.peer,
                "dev.flutter.pigeon.file_selector_android.FileSelectorApi." + method, new StandardMessageCodec())
                .send(Arrays.asList(args), replies::add);
    }

    // P-20: a directory request reaches the API through the router; the picker's answer is replied.
    @Test public void directoryRequestIsAnsweredByThePicker() {
        call("getDirectoryPath", "content://docs/tree/start");
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(Uri.parse("content://docs/tree/start"), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        assertTrue(replies.isEmpty());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/tree/Download")));
        assertEquals(Arrays.asList(Arrays.asList("content://docs/tree/Download")), replies);
    }

    // Index 0 opens one document of the given type; a cancelled picker answers null.
    @Test public void openFileTakesTheTypeAndCancelAnswersNull() {
        call("openFile", null, Arrays.asList("image/png"));
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/png", picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(Arrays.asList((Object) null)), replies);
    }

    // Index 1 opens several documents of several types; each chosen one is in the answer.
    @Test public void openFilesAnswersEveryChosenDocument() {
        call("openFiles", null, Arrays.asList("image/png", "text/plain"));
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals("*/*", picker.getType());
        assertArrayEquals(new String[]{"image/png", "text/plain"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Intent chosen = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://docs/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://docs/2")));
        chosen.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, chosen);
        assertEquals(Arrays.asList(Arrays.asList(Arrays.asList("content://docs/1", "content://docs/2"))), replies);
    }
}
