package ra;

import kotlin.coroutines.CoroutineContext;

/** An element of a coroutine context. */
public interface e_2 extends CoroutineContext.Element {
}
