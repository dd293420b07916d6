package bb;

import app.functions.ValueProvider;

/** A function of no arguments. */
public interface a_2 extends ValueProvider {

    Object b();

    @Override
    default Object get() {
        return b();
    }
}
