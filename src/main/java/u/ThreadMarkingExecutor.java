package u;

import java.util.concurrent.Executor;

import scanner.events.DispatchTask;

/** Runs tasks on executor a; c is TRUE on a thread while it runs one of them. */
public final class ThreadMarkingExecutor implements Executor {

    public final Executor a;
    public final ThreadLocal<Boolean> c = new ThreadLocal<>();

    public ThreadMarkingExecutor(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable task) {
        a.execute(new DispatchTask(23, this, task));
    }
}
