package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import encoding.Encoding;

/** The SQLite event store m7.g, with the batch size its loads take and the lookups they use. */
public class EventStore extends m7.g {

    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final Config config;

    public EventStore(j6.k_2 wallClock, j6.k_2 monotonicClock, Config config, m7.i schema) {
        super(wallClock, monotonicClock, config, schema);
        this.config = config;
    }

    /** The row id of the transport context, or null when it has none. */
    public static Long getContextId(SQLiteDatabase db, h7.b_2 context) {
        String extras = context.b == null ? null : Base64.encodeToString(context.b, Base64.NO_WRAP);
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"},
                extras == null ? "backend_name = ? and priority = ? and extras is null" : "backend_name = ? and priority = ? and extras = ?",
                extras == null ? new String[] {context.a, String.valueOf(context.c)} : new String[] {context.a, String.valueOf(context.c), extras},
                null, null, null);
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public static Object tryWithCursor(Cursor cursor, bb.l_2 read) {
        return g(cursor, read);
    }

    /** The store's settings: the cleanup age of m7.a_2 and the most events one load takes. */
    public static class Config extends m7.a_2 {

        public final int loadBatchSize;

        public Config(long cleanupAgeMillis, int loadBatchSize) {
            super(cleanupAgeMillis);
            this.loadBatchSize = loadBatchSize;
        }
    }
}
