package handlers;

import android.os.Handler;

import playback.AnalyticsContext;

/**
 * A renderer's event dispatcher: events are posted on the handler to the listener. Without a
 * listener there is nothing to post to, so the handler is dropped.
 */
public final class HandlerHolder {
    public final Handler handler;
    public final AnalyticsContext listener;

    public HandlerHolder(Handler handler, AnalyticsContext listener) {
        this.handler = listener == null ? null : handler;
        this.listener = listener;
    }
}
