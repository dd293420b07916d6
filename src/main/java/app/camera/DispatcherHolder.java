package app.camera;

import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import nb.ExecutorCoroutineDispatcher;

/**
 * Holds two coroutine scopes, three dispatchers, an executor, and two values
 * that are created lazily from the given factories.
 */
public final class DispatcherHolder implements ClientConfig {
    public final nb.Scope mainScope;
    public final na.SynchronizedLazyImpl mainThreadHandler;

    public final nb.Scope ioScope;

    public final ExecutorCoroutineDispatcher mainDispatcher;

    public final ExecutorCoroutineDispatcher ioDispatcher;

    public final Executor cameraExecutor;

    public final na.SynchronizedLazyImpl secondaryHandlerThread;

    public final ExecutorCoroutineDispatcher cameraDispatcher;

    public DispatcherHolder(
            nb.Scope mainScope,
            nb.Scope ioScope,
            Executor mainThreadExecutor,
            ExecutorCoroutineDispatcher mainDispatcher,
            Executor ioExecutor,
            ExecutorCoroutineDispatcher ioDispatcher,
            Executor cameraExecutor,
            ExecutorCoroutineDispatcher cameraDispatcher,
            bb.NullaryFunction mainThreadHandlerFactory,
            z.SecondaryExecutorProvider secondaryThreadHandlerFactory) {
        // Only the two scopes are checked here. Passing a null scope throws NullPointerException
        // at construction, while the other arguments are stored unchecked.
        mainScope.getClass();
        ioScope.getClass();
        this.mainScope = mainScope;
        this.ioScope = ioScope;
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.cameraExecutor = cameraExecutor;
        this.cameraDispatcher = cameraDispatcher;
        // The factories are not called here. Each one is wrapped so that its handler is built on
        // first use. The 0 and 1 selectors must stay paired with the matching factory.
        QuirkProvider mainThreadHandlerInitializer = new QuirkProvider(0, mainThreadHandlerFactory);
        this.mainThreadHandler = new na.SynchronizedLazyImpl(mainThreadHandlerInitializer);
        QuirkProvider secondaryThreadHandlerInitializer = new QuirkProvider(1, secondaryThreadHandlerFactory);
        this.secondaryHandlerThread = new na.SynchronizedLazyImpl(secondaryThreadHandlerInitializer);
    }

    /**
     * The first call builds the main-thread handler from its factory. Later calls return the same
     * value.
     */
    public final Handler getMainThreadHandler() {
        return (Handler) (this.mainThreadHandler.getValue());
    }

    /** Timed blocks run in the main scope. */
    @Override
    public final CoroutineScope getScope() {
        return this.mainScope;
    }

    @Override
    public final CoroutineContext getDispatcher() {
        return this.mainDispatcher;
    }

    /**
     * The block runs through DelayedLaunchContinuation with the given timeout on the main
     * dispatcher.
     */
    public final Object runWithTimeout(long timeout, bb.UnaryFunction block) {
        try {
            return nb.CoroutineBuilders.v(this.mainDispatcher, new DelayedLaunchContinuation(0, this, block, timeout));
        } catch (Exception e) {
            // The blocking call may throw InterruptedException without declaring it.
            if (e instanceof InterruptedException) {
                // An interrupted wait sets the thread's interrupt flag again and returns null.
                // Callers cannot tell the null apart from a block that itself returned null.
                Thread.currentThread().interrupt();
                return null;
            }
            throw e;
        }
    }
}
