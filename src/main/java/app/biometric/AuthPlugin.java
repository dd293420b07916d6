package app.biometric;

import android.content.Context;

/** The biometric storage plugin; applicationContext is null until the plugin is attached. */
public final class AuthPlugin {

    public Context applicationContext;
}
