/*
 * Runs a back action from the platform's back-invoked dispatcher: setDispatcher registers a
 * callback at default priority whose onBackInvoked runs onBack.
 */
package activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** The activity's back handling, hooked into the platform's back-invoked dispatcher (API 33+). */
public final class BackCallback {
    public final Runnable onBack;

    public BackCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    /**
     * Uses API 33+ types; BackCallbackObserver calls it only from that level.
     */
    public void setDispatcher(OnBackInvokedDispatcher dispatcher) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new OnBackInvokedCallback() {
            @Override
            public void onBackInvoked() {
                onBack.run();
            }
        });
    }
}
