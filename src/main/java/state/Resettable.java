package state;

/** Builds a new source from the parts it holds. */
public interface Resettable {
    Object createSource();
}
