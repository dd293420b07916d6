package app.camera;

import h8.Atomics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/** Thread priority levels and helpers for creating thread pools and named thread factories. */
public abstract class ThreadPools {

    /**
     * Values run from 19 down to -8. For Process.setThreadPriority, a lower value means a higher
     * priority.
     */
    public static final int[] PRIORITY_LEVELS = {
            19, 16, 13, 10, 0, -2, -4, -5, -6, -8
    };

    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    public static ScheduledExecutorService newScheduledPool(PoolThreadFactory threadFactory, int threads) {
        // A count of zero or less is reported through a1.Checks.d. Null is returned if that call
        // comes back.
        if (threads > 0) {
            ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(threads, threadFactory);
            scheduledExecutorService.getClass();
            return scheduledExecutorService;
        } else {
            a1.Checks.d(p.StringConcat.h(threads, "Threads (", ") must be > 0"));
            return null;
        }
    }

    public static NamedThreadFactory namedFactory(ThreadFactory backing, String prefix) {
        backing.getClass();
        // Each factory gets its own counter from 0, so thread numbering starts at 01 for every
        // factory.
        mb.AtomicInt counter = Atomics.b(0);
        return new NamedThreadFactory(backing, prefix, counter);
    }
}
