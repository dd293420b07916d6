/*
 * Checks under Robolectric that FileSelectorApiProvider's invoke returns a different MessageCodec
 * on each call. It also checks that the codec round-trips a message shaped like a file-selector
 * call: a list holding an initial URI string and a list of MIME types.
 */
package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import io.flutter.plugin.common.MessageCodec;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorApiProviderTest {

    // Each call gives a new codec that carries the API's messages.
    @Test public void suppliesANewCodecOnEachCall() {
        FileSelectorApiProvider provider = new FileSelectorApiProvider();
        MessageCodec<Object> codec = (MessageCodec<Object>) provider.invoke();
        assertNotSame(codec, provider.invoke());
        Object message = List.of("content://docs/tree/start", List.of("image/png"));
        // Encoding and then decoding must give back an equal list, so the nested list and its
        // strings come through the codec intact.
        assertEquals(message, codec.decodeMessage(codec.encodeMessage(message)));
    }
}
