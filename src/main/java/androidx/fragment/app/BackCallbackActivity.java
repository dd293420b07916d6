/*
 * Builds the activity's back callback on first request, which finishes the activity, and hands it
 * with this activity to a kind-1 StreamTask run on the main thread.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import activity.BackCallback;
import activity.BaseActivity;

import app.streaming.tasks.StreamTask;

/** An activity whose back callback is made on first use, and hooked in on the main thread. */
public class BackCallbackActivity extends BaseActivity {
    public BackCallback backCallback;

    /**
     * Synchronized so that concurrent first calls build only one callback. Off the main thread the
     * task is posted, so the caller may get the callback before that task has run.
     */
    public synchronized BackCallback getBackCallback() {
        if (backCallback == null) {
            backCallback = new BackCallback(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            StreamTask hook = new StreamTask(1, this, backCallback);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                hook.run();
            } else {
                new Handler(Looper.getMainLooper()).post(hook);
            }
        }
        return backCallback;
    }
}
