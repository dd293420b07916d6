package bb;

import app.functions.ValueProvider;

/** A function of no arguments. */
public interface NullaryFunction extends ValueProvider {

    Object invoke();

    @Override
    default Object get() {
        return invoke();
    }
}
