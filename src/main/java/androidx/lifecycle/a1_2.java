package androidx.lifecycle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dispatch.EventStore;
import app.dispatch.PersistedEvent;
import cameraimpl.CameraInfoInternal;
import cameraimpl.UseCaseConfig;
import encoding.Encoding;
import transport.EventInternal;
import transport.TransportContext;

/**
 * Merged class. Kind 13 is the creation context: first the application Context, second the wall clock and
 * third the monotonic clock (j6.Clock). It schedules uploads with E.
 * Kind 21 reads event rows into PersistedEvents (first the store, second the list, third the context).
 * Kind 22 gives the sizes a camera (first) outputs for a use-case config, within the sensor size (second).
 */
public class a1_2 implements bb.UnaryFunction {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public a1_2(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public a1_2(CameraInfoInternal cameraInfo, Size sensorSize) {
        this(cameraInfo, sensorSize, null, 22);
    }

    /** Kind 22: the camera's sizes in the config's input format, largest first, none beyond the sensor. */
    public Object v(UseCaseConfig config) {
        Size sensor = (Size) second;
        List<Size> sizes = new ArrayList<>();
        for (Size size : ((CameraInfoInternal) first).getOutputSizes(config.getInputFormat())) {
            if (sensor == null || (size.getWidth() <= sensor.getWidth() && size.getHeight() <= sensor.getHeight())) {
                sizes.add(size);
            }
        }
        sizes.sort((x, y) -> Long.compare((long) y.getWidth() * y.getHeight(), (long) x.getWidth() * x.getHeight()));
        return sizes;
    }

    /**
     * Kind 21: each row (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload,
     * code, inline) becomes a PersistedEvent of context third, added to list second.
     */
    @Override
    public Object a(Object argument) {
        Cursor cursor = (Cursor) argument;
        while (cursor.moveToNext()) {
            Encoding encoding = cursor.isNull(4) ? EventStore.DEFAULT_ENCODING : new Encoding(cursor.getString(4));
            Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
            EventInternal event = new EventInternal(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), code, encoding, cursor.getBlob(5), new HashMap<>());
            ((List) second).add(new PersistedEvent(cursor.getLong(0), (TransportContext) third, event));
        }
        return null;
    }

    /**
     * Schedules an upload of the events of transport, attempt number attempt, as an alarm. Unless
     * force is set, a context that already has an upload pending is left alone.
     */
    public void E(h7.TransportContextImpl transport, int attempt, boolean force) {
        Context context = (Context) first;
        Uri.Builder data = new Uri.Builder()
                .scheme("transport")
                .authority(transport.backendName)
                .appendQueryParameter("priority", String.valueOf(transport.priority));
        if (transport.extras != null) {
            data.appendQueryParameter("extras", Base64.encodeToString(transport.extras, Base64.NO_WRAP));
        }
        Intent intent = new Intent(context.getPackageName() + ".UPLOAD")
                .setPackage(context.getPackageName())
                .setData(data.build())
                .putExtra("attemptNumber", attempt);
        if (!force && PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        PendingIntent upload = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Each further attempt waits 30 s longer.
        long at = ((j6.Clock) third).getTime() + 30_000L * attempt;
        context.getSystemService(AlarmManager.class).set(AlarmManager.ELAPSED_REALTIME, at, upload);
    }
}
