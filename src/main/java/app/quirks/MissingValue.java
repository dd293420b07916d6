package app.quirks;

/** Stands in the settings state when no settings could be published. */
public final class MissingValue {
}
