package nb;

import app.camera.DelayedLaunchContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Coroutine builders. */
public final class CoroutineBuilders {

    /** Launches block in scope; (mask & 1) != 0 means the default (empty) context. */
    public static LaunchedJob q(Scope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        return new LaunchedJob(BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block));
    }

    /**
     * Runs body on dispatcher and blocks until its result. An interrupted wait throws
     * InterruptedException, which is not declared.
     */
    public static Object v(ExecutorCoroutineDispatcher dispatcher, DelayedLaunchContinuation body) {
        try {
            return BuildersKt.runBlocking(dispatcher, (scope, cont) -> body.invoke(scope, cont));
        } catch (InterruptedException e) {
            return CoroutineBuilders.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object undeclared(Throwable e) throws T {
        throw (T) e;
    }
}
