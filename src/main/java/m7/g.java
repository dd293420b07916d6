package m7;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The SQLite event store: V the wall clock, W the monotonic clock, X the settings, Y the schema. */
public class g extends app.dispatch.EventStore {

    public final j6.Clock V;
    public final j6.Clock W;
    public final a_2 X;
    public final i Y;

    public g(j6.Clock V, j6.Clock W, a_2 X, i Y) {
        super(X);
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
    }

    /** The store's database, open for writing. */
    public SQLiteDatabase a() {
        return Y.getWritableDatabase();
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
