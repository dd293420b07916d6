package app.camera;

import java.util.concurrent.ThreadFactory;

/** Thread factory that delegates to [backing] and appends a zero-padded
 * sequence number to each thread name after it is created. */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory backing;
    public final String namePrefix;

    public final mb.AtomicInt counter;

    public NamedThreadFactory(ThreadFactory backing, String namePrefix, mb.AtomicInt counter) {
        this.backing = backing;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = this.backing.newThread(r);
        thread.getClass();
        // The counter is shared by every thread from this factory. With a counter starting at 0,
        // the first thread gets the prefix plus "01", and the 100th gets the prefix plus "100".
        thread.setName(
                this.namePrefix +
                lb.StringPadding.i(String.valueOf(mb.AtomicInt.b.incrementAndGet(this.counter)), 2, '0')
        );
        return thread;
    }
}
