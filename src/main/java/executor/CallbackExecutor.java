package executor;

import java.util.concurrent.Executor;

/** The executor on which the callbacks of a combined future's inputs run. */
public interface CallbackExecutor extends Executor {
}
