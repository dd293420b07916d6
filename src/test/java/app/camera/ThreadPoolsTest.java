/*
 * Checks that ThreadPools.newScheduledPool builds a pool whose core size is the thread count it is
 * given. The pool runs its tasks on threads from the given factory, here a prefix-naming factory
 * wrapped in a PoolThreadFactory at nice level 10. A thread count of zero is refused with a
 * message that names the count.
 */
package app.camera;

import static org.junit.Assert.*;

import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolsTest {

    @Test public void scheduledPoolRunsOnTheFactorysThreadsAndRefusesNoThreads() throws Exception {
        PoolThreadFactory factory = new PoolThreadFactory(
                ThreadPools.namedFactory(ThreadPools.DEFAULT_FACTORY, "CXCP-BG-"), 10);
        ScheduledExecutorService pool = ThreadPools.newScheduledPool(factory, 2);
        assertEquals(2, ((ScheduledThreadPoolExecutor) pool).getCorePoolSize());
        // The task reports its own thread's name and priority, which shows the first pool thread
        // is named from the prefix followed by 01.
        String ran = pool.schedule(() -> Thread.currentThread().getName() + " "
                + Thread.currentThread().getPriority(), 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
        // Nice level 10 is Java priority 4.
        assertEquals("CXCP-BG-01 4", ran);
        pool.shutdown();

        IllegalArgumentException refused =
                assertThrows(IllegalArgumentException.class, () -> ThreadPools.newScheduledPool(factory, 0));
        assertEquals("Threads (0) must be > 0", refused.getMessage());
    }
}
