package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorApiProviderTest {

    // P-21: each call gives a new codec that carries the API's messages and replies.
    @Test public void suppliesANewWorkingCodecOnEachCall() {
        FileSelectorApiProvider provider = new FileSelectorApiProvider();
        MessageCodec<Object> codec = (MessageCodec<Object>) provider.b();
        assertNotSame(codec, provider.b());
        String longName = "content://docs/" + "x".repeat(300);
        List<?> back = (List<?>) codec.decodeMessage(codec.encodeMessage(
                Arrays.asList(longName, Arrays.asList("image/png"), null, 7, 1L << 40, true, 2.5, new byte[]{1, 2})));
        assertEquals(Arrays.asList(longName, Arrays.asList("image/png"), null, 7, 1L << 40, true, 2.5), back.subList(0, 7));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) back.get(7));
    }
}
