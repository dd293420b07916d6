package lazy;

import app.functions.ValueProvider;

/** A value computed by its provider on first read, once. */
public final class LazyHolder extends na.SynchronizedLazyImpl {

    public LazyHolder(ValueProvider provider) {
        super(provider);
    }
}
