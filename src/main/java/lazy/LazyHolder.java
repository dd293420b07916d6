package lazy;

import app.functions.ValueProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/** A value computed by its provider on first read, once; kotlin-stdlib's lazy does the work. */
public final class LazyHolder {
    public final Lazy<Object> value;

    public LazyHolder(ValueProvider provider) {
        this.value = LazyKt.lazy(provider::get);
    }
}
