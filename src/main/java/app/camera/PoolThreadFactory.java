package app.camera;

import java.util.concurrent.ThreadFactory;

/** Thread factory whose threads run their work at an Android priority (nice level). */
public final class PoolThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final int androidPriority;

    public PoolThreadFactory(ThreadFactory delegate, int androidPriority) {
        this.delegate = delegate;
        this.androidPriority = androidPriority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(new TaskRunnable(androidPriority, r));
        // PRIORITY_LEVELS[i] is the nice level of Java priority i + 1.
        int javaPriority = Thread.MAX_PRIORITY;
        for (int i = 0; i < ThreadPools.PRIORITY_LEVELS.length; i++) {
            if (androidPriority >= ThreadPools.PRIORITY_LEVELS[i]) {
                javaPriority = i + 1;
                break;
            }
        }
        thread.setPriority(javaPriority);
        return thread;
    }
}
