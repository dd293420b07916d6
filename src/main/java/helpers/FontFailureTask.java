package helpers;

import app.dispatch.ObjectWrapper;

/** Tells a font-request callback, on its executor, why the request failed. */
public final class FontFailureTask implements Runnable {
    public final ObjectWrapper callback;
    public final int reason;

    public FontFailureTask(ObjectWrapper callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
