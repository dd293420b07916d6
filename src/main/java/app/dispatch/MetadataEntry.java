package app.dispatch;

import java.util.Objects;

/** One name and value of an event's metadata. */
public final class MetadataEntry {

    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetadataEntry && ((MetadataEntry) o).key.equals(key) && ((MetadataEntry) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
