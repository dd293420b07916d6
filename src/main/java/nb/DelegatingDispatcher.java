package nb;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher element of a coroutine context; it hands each block on to a kotlinx-coroutines dispatcher. */
public class DelegatingDispatcher extends CoroutineDispatcher implements ra.CoroutineContextElement {

    public final CoroutineDispatcher dispatcher;

    public DelegatingDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
