package app.fetch;

import app.functions.ValueProvider;

/** Holds where the current state snapshot comes from. */
public final class StateHolder {

    public final ValueProvider stateProvider;

    public StateHolder(ValueProvider stateProvider) {
        this.stateProvider = stateProvider;
    }
}
