package o0;

import java.util.concurrent.ThreadFactory;

/** Thread factory; kind 0 makes the camera executor's thread at the highest priority. */
public final class CameraThreadFactory implements ThreadFactory {

    public final int kind;

    public CameraThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "CameraExecutor");
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
