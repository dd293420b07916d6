/*
 * Checks that ThreadPools.namedFactory names each thread with its prefix plus a counter kept per
 * factory, starting at 1 and padded to at least two digits. It also checks that the factory
 * rejects a null base factory and a base that returns no thread.
 */
package app.camera;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {

    @Test public void numbersThreadsPerFactoryWithTwoDigitsAtLeast() {
        NamedThreadFactory first = ThreadPools.namedFactory(ThreadPools.DEFAULT_FACTORY, "CXCP-BG-");
        assertEquals("CXCP-BG-01", first.newThread(() -> { }).getName());
        assertEquals("CXCP-BG-02", first.newThread(() -> { }).getName());
        // Threads 3 to 99 are created so that the next one is the hundredth, which shows the
        // padding is a minimum and not a width limit.
        for (int i = 3; i < 100; i++) {
            first.newThread(() -> { });
        }
        assertEquals("CXCP-BG-100", first.newThread(() -> { }).getName());
        NamedThreadFactory second = ThreadPools.namedFactory(ThreadPools.DEFAULT_FACTORY, "CXCP-IO-");
        assertEquals("CXCP-IO-01", second.newThread(() -> { }).getName());

        assertThrows(NullPointerException.class, () -> ThreadPools.namedFactory(null, "x"));
        assertThrows(NullPointerException.class,
                () -> ThreadPools.namedFactory(r -> null, "x").newThread(() -> { }));
    }
}
