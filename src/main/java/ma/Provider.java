package ma;

/** Provides a value. */
public interface Provider {

    Object get();
}
