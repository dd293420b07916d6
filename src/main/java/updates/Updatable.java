package updates;

/** Tells its listeners that an update happened. */
public interface Updatable {
    void notifyUpdate();
}
