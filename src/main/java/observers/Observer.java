package observers;

/** An observer kept in a host's registry. */
public interface Observer {
}
