package bb;

import app.functions.ValueProvider;

/** A function of no arguments. */
public interface NullaryFunction extends ValueProvider {

    Object b();

    @Override
    default Object get() {
        return b();
    }
}
