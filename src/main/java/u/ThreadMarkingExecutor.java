package u;

import java.util.concurrent.Executor;

import scanner.events.DispatchTask;

/** Runs tasks on its executor; c is TRUE on a thread while it runs one of them. */
public final class ThreadMarkingExecutor implements Executor {

    public final Executor executor;
    public final ThreadLocal<Boolean> c = new ThreadLocal<>();

    public ThreadMarkingExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(new DispatchTask(23, this, task));
    }
}
