/*
 * Each run sends one request with method code 4 for the client's session and then posts itself
 * again. Once started, it repeats every intervalMs on the constructing thread's looper.
 */
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Sends OPTIONS in the session every interval, so the server keeps it. */
public final class KeepAliveTask implements Runnable {
    public final RtspClient client;

    public final long intervalMs;

    /**
     * Bound to the looper of the thread that builds the task, so every run happens on that thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    public boolean scheduled;

    public KeepAliveTask(RtspClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.messageSender.sendRequest(
                client.messageSender.createRequest(4, client.sessionId, Collections.emptyMap(), client.uri));
        // Reposting from inside run keeps the task repeating until its callbacks are removed from
        // the handler.
        handler.postDelayed(this, intervalMs);
    }
}
