package app.dispatch;

/** One name and value of an event's metadata. */
public final class MetadataEntry {

    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
