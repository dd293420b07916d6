/*
 * One process-wide cached pool for background work, reached through INSTANCE and built when the
 * class loads.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.ThreadPools;

/** The shared background pool. */
public final class ThreadPool {
    public static final ThreadPool INSTANCE = new ThreadPool();

    /**
     * A cached pool makes threads as tasks arrive and reuses idle ones, so submitted tasks are not
     * queued behind each other.
     */
    public final ExecutorService executor =
            Executors.newCachedThreadPool(ThreadPools.namedFactory(ThreadPools.DEFAULT_FACTORY, "ThreadPool"));

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
