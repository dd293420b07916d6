package nb;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

/** A coroutine dispatcher that runs its blocks on an executor. */
public class ExecutorCoroutineDispatcher extends DelegatingDispatcher {

    public ExecutorCoroutineDispatcher(Executor executor) {
        super(ExecutorsKt.from(executor));
    }
}
