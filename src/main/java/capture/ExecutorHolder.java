/*
 * Forwards each task straight to the wrapped service. execute takes no lock, so a task sent after
 * shutdown reaches the service, which may reject it.
 */
package capture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor service, shut down under its lock. */
public final class ExecutorHolder implements Executor {
    public final Object lock = new Object();

    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
