package z;

import app.executors.ExecutorProvider;

/** Builds the executor of a secondary handler thread. */
public interface SecondaryExecutorProvider extends ExecutorProvider {
}
