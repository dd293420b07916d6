package app.registry;

/** An entry bound to its registry. */
public final class RegistryEntry {

    public final Registry registry;

    public RegistryEntry(Registry registry) {
        this.registry = registry;
    }
}
