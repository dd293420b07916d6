package helpers;

import app.dispatch.ObjectWrapper;

/** Tells the font-request callback that its request failed, with the reason code. */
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
