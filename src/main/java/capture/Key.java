package capture;

/** A registry key; keys with equal ids name the same request. */
public final class Key {
    public final Object id;

    public Key(Object id) {
        this.id = id;
    }
}
