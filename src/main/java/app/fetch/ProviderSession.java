package app.fetch;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A provider session; state moves from loading states to a {@link ReadyState}. */
public final class ProviderSession {

    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
}
