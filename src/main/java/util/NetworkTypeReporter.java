package util;

import android.content.Context;

import app.camera.HandlerExecutor;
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
        // Kind 1 posts to the main looper.
        executor = new HandlerExecutor(1);
        executor.execute(new StreamTask(21, this, context.getApplicationContext()));
    }

    public synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
