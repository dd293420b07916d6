package app.functions;

/** Supplies a value on each call. */
public interface ValueProvider {

    Object get();
}
