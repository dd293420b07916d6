package util;

import android.content.Context;
import android.os.PowerManager;

import app.streaming.tasks.StreamTask;

import java.util.concurrent.atomic.AtomicBoolean;

import shared.Connection;

/** Keeps the CPU awake while playing; the lock is taken at once and let go on a thread of its own. */
public final class WakeLockController {
    public final Connection manager = new Connection(null);

    public final AtomicBoolean enabled = new AtomicBoolean(true);

    public final Context context;

    public WakeLockController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setStayAwake(boolean stayAwake) {
        if (!stayAwake) {
            new StreamTask(23, this, enabled).run();
            return;
        }
        synchronized (manager) {
            if (manager.value == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "ExoPlayer:WakeLockManager");
                // Not reference counted, so a release without a matching acquire does not throw.
                wakeLock.setReferenceCounted(false);
                manager.value = wakeLock;
            }
            if (enabled.get()) {
                ((PowerManager.WakeLock) manager.value).acquire();
            }
        }
    }
}
