package support;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.dispatch.MetadataEntry;

/** Reads rows (event_id, name, value) into a set of metadata entries per event id. */
public final class MetadataReader implements bb.UnaryFunction {

    public final Map<Long, Set<MetadataEntry>> metadata;

    public MetadataReader(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object a(Object argument) {
        Cursor cursor = (Cursor) argument;
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>()).add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
