/*
 * Creates and upgrades the event store's SQLite schema by running the statements of W in sequence.
 * A new database is built as an upgrade from version 0, so creation and upgrade share one path.
 * Foreign keys are switched on for each connection.
 */
package m7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

/** The event store's schema: step n of W brings the database from version n to n + 1. */
public class SchemaManager extends SQLiteOpenHelper {

    public static final List W = Arrays.asList(
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                    + " priority INTEGER NOT NULL, extras TEXT)",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                    + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                    + " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1,"
                    + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                    + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
            "CREATE INDEX events_context_id ON events(context_id)");

    private final int version;

    public SchemaManager(int version, Context context, String name) {
        super(context, name, null, version);
        this.version = version;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Runs on each open before create or upgrade; SQLite leaves foreign keys off by default,
        // and without this the ON DELETE CASCADE clauses would not fire.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The statement index equals the starting version: upgrading from 2 to 4 runs W[2] and
        // W[3]. The target version may therefore be at most the size of W.
        for (int step = oldVersion; step < newVersion; step++) {
            db.execSQL((String) W.get(step));
        }
    }
}
