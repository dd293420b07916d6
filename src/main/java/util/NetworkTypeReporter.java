package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.streaming.tasks.StreamTask;

import java.util.concurrent.Executor;

/**
 * Keeps the device's network type code (0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G,
 * 6 cellular, 7 Ethernet, 8 other, 9 5G SA, 10 5G NSA), updated on each connectivity change.
 */
public final class NetworkTypeReporter {
    public final Executor executor;

    public int networkType;

    public NetworkTypeReporter(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        executor.execute(new StreamTask(21, this, context.getApplicationContext()));
    }

    public synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
