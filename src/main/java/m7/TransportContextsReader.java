/*
 * Turns a cursor over transport_contexts rows into TransportContextImpl objects, decoding the
 * Base64 extras column; U is one shared instance with no state.
 */
package m7;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/** Reads rows (_id, backend_name, priority, extras) into a list of transport contexts. */
public class TransportContextsReader implements bb.UnaryFunction {

    public static final TransportContextsReader U = new TransportContextsReader();

    @Override
    public Object a(Object argument) {
        Cursor cursor = (Cursor) argument;
        List<h7.TransportContextImpl> contexts = new ArrayList<>();
        // Column indexes follow the table's column order: 1 is the backend name, 2 the priority
        // and 3 the extras. A null extras column stays null and is not decoded.
        while (cursor.moveToNext()) {
            byte[] extras = cursor.isNull(3) ? null : Base64.decode(cursor.getString(3), Base64.DEFAULT);
            contexts.add(new h7.TransportContextImpl(cursor.getString(1), extras, cursor.getInt(2)));
        }
        return contexts;
    }
}
