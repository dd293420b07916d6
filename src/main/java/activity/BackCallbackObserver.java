package activity;

import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

/** Kind 0: once the activity is created, hands its back-invoked dispatcher to the back callback. */
public final class BackCallbackObserver extends LifecycleObserver {
    public final BackCallback callback;

    public final BaseActivity activity;

    public BackCallbackObserver(int kind, BackCallback callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            callback.setDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
