package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import encoding.Encoding;
import transport.TransportContext;

/**
 * The SQLite event store's settings and the lookups its loads use. m7.SQLiteEventStore, the store the app
 * builds, is one, so the events it saves are the ones a load reads.
 */
public class EventStore {

    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final m7.EventStoreConfig config;

    public EventStore(m7.EventStoreConfig config) {
        this.config = config;
    }

    /** The row id of the transport context, or null when it has none. */
    public static Long getContextId(SQLiteDatabase db, TransportContext transportContext) {
        h7.TransportContextImpl context = (h7.TransportContextImpl) transportContext;
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP);
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"},
                extras == null ? "backend_name = ? and priority = ? and extras is null" : "backend_name = ? and priority = ? and extras = ?",
                extras == null ? new String[] {context.backendName, String.valueOf(context.priority)} : new String[] {context.backendName, String.valueOf(context.priority), extras},
                null, null, null);
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public static Object tryWithCursor(Cursor cursor, bb.UnaryFunction read) {
        return m7.SQLiteEventStore.g(cursor, read);
    }
}
