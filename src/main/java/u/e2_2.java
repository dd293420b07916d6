package u;

import java.util.concurrent.Executor;

import scanner.events.DispatchTask;

/** Runs tasks on executor a; c is TRUE on a thread while it runs one of them. */
public final class e2_2 implements Executor {

    public final Executor a;
    public final ThreadLocal<Boolean> c = new ThreadLocal<>();

    public e2_2(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable task) {
        a.execute(new DispatchTask(23, this, task));
    }
}
