package app.registry;

/** A registry that entries are bound to. */
public class Registry {
}
