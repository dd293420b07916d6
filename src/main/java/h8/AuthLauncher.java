package h8;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calmelix.canopy.AutofillBridgeActivity;

public final class AuthLauncher {

    /**
     * A launch of AutofillBridgeActivity carrying the extras it reads. Fill and save use separate
     * request codes, so one never replaces the other's extras.
     */
    public static PendingIntent create(Context context, String requestingPackage, boolean isSave) {
        Intent intent = new Intent(context, AutofillBridgeActivity.class);
        intent.putExtra("requesting_package", requestingPackage);
        intent.putExtra("is_save", isSave);
        return PendingIntent.getActivity(context, isSave ? 1 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
