package na;

import app.functions.ValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A value built by its initializer on first use, under a lock; later uses get the same value. */
public class SynchronizedLazyImpl {

    public final Lazy<Object> delegate;

    public SynchronizedLazyImpl(ValueProvider initializer) {
        this.delegate = LazyKt.lazy(initializer::get);
    }

    public Object getValue() {
        return delegate.getValue();
    }
}
