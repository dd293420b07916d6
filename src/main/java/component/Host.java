package component;

/** A host whose registry keeps its observers. */
public final class Host {
    public final Registry registry = new Registry();

    public Registry getRegistry() {
        return registry;
    }
}
