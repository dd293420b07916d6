package app.executors;

import java.util.concurrent.Executor;

/** Supplies an Executor. */
public interface ExecutorProvider {

    Executor get();
}
