package o9;

/** A provider that can stand in for another. */
public interface Factory extends ma.Provider {
}
