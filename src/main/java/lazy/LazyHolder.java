package lazy;

import app.functions.ValueProvider;

/** A value computed by its provider on first read, once. */
public final class LazyHolder extends na.j_2 {

    public LazyHolder(ValueProvider provider) {
        super(provider);
    }
}
