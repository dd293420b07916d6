package ra;

import kotlin.coroutines.CoroutineContext;

/** An element of a coroutine context. */
public interface CoroutineContextElement extends CoroutineContext.Element {
}
