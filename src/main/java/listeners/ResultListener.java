package listeners;

/** A result listener held by name until it is released. */
public interface ResultListener {
}
