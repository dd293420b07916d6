package app.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.SuperNotCalledException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchableProviderTest {

    // The helpers throw their own exception with the parts joined.
    @Test public void helpersThrowJoinedMessages() {
        assertEquals("Index 3 out of 0..2", assertThrows(IndexOutOfBoundsException.class,
                () -> SwitchableProvider.throwIndexOutOfBounds("Index ", 3, " out of 0..", 2, "")).getMessage());
        assertEquals("Bad id 5.", assertThrows(RuntimeException.class,
                () -> SwitchableProvider.throwRuntimeWithPeriod("Bad id ", 5)).getMessage());
        assertEquals("abcd!", assertThrows(IllegalStateException.class,
                () -> SwitchableProvider.throwIllegalStateWithMarker("a", "b", "c", "d")).getMessage());
        assertEquals("Fragment f did not call through", assertThrows(SuperNotCalledException.class,
                () -> SwitchableProvider.throwFragmentError("Fragment ", "f", " did not call through")).getMessage());
    }

    // Each kind gives its own extractor, new on every call; unknown kinds give the default one.
    @Test public void factoryGivesOneExtractorPerKind() {
        o3.StreamExtractor[] first = new SwitchableProvider(6).b();
        assertEquals(1, first.length);
        assertTrue(first[0] instanceof v4.d_2);
        assertNotSame(first[0], new SwitchableProvider(6).b()[0]);
        v4.TsExtractor ts = (v4.TsExtractor) new SwitchableProvider(8).b()[0];
        assertEquals(1, ts.mode);
        assertEquals(0L, ts.timestampAdjuster.firstSampleTimestampUs);
        assertTrue(new SwitchableProvider(2).b()[0] instanceof w4.d_2);
    }

    // Kind 0 copies the holder's items; other kinds keep the player's non-null items.
    @Test public void functionBuildsImmutableList() {
        List<?> copied = (List<?>) new SwitchableProvider(0).apply_2(new h3.CollectionHolder(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), copied);
        assertThrows(UnsupportedOperationException.class, () -> copied.clear());
        Object kept = new SwitchableProvider(1).apply_2(new w2.ThreadBoundPlayer(Arrays.asList("x", null, "y")));
        assertEquals(Arrays.asList("x", "y"), kept);
    }
}
