package m7;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The SQLite event store: V the wall clock, its monotonicClock, X the settings, its schemaManager. */
public class SQLiteEventStore extends app.dispatch.EventStore {

    public final j6.Clock V;
    public final j6.Clock monotonicClock;
    public final EventStoreConfig X;
    public final SchemaManager schemaManager;

    public SQLiteEventStore(j6.Clock V, j6.Clock W, EventStoreConfig X, SchemaManager Y) {
        super(X);
        this.V = V;
        this.monotonicClock = W;
        this.X = X;
        this.schemaManager = Y;
    }

    /** The store's database, open for writing. */
    public SQLiteDatabase a() {
        return schemaManager.getWritableDatabase();
    }

    /** Applies read to the cursor and closes the cursor, also when read fails. */
    public static Object g(Cursor cursor, bb.UnaryFunction read) {
        try {
            return read.a(cursor);
        } finally {
            cursor.close();
        }
    }
}
