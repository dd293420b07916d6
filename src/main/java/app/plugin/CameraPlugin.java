package app.plugin;

import android.content.Context;

/** The camera plugin, with the context it was attached to. */
public final class CameraPlugin {

    public final Context context;

    public CameraPlugin(Context context) {
        this.context = context;
    }
}
