package androidx.lifecycle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

/**
 * Merged class. Kind 13 is the creation context: a the application Context, b the wall clock and
 * c the monotonic clock (j6.k_2). It schedules uploads with E.
 */
public class a1_2 {

    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public a1_2(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Schedules an upload of the events of transport, attempt number attempt, as an alarm. Unless
     * force is set, a context that already has an upload pending is left alone.
     */
    public void E(h7.b_2 transport, int attempt, boolean force) {
        Context context = (Context) a;
        Uri.Builder data = new Uri.Builder()
                .scheme("transport")
                .authority(transport.a)
                .appendQueryParameter("priority", String.valueOf(transport.c));
        if (transport.b != null) {
            data.appendQueryParameter("extras", Base64.encodeToString(transport.b, Base64.NO_WRAP));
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
        long at = ((j6.k_2) c).s() + 30_000L * attempt;
        context.getSystemService(AlarmManager.class).set(AlarmManager.ELAPSED_REALTIME, at, upload);
    }
}
