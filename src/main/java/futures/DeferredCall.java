package futures;

import android.graphics.Typeface;

import app.dispatch.ObjectWrapper;

/** A call made later on an executor. Kind 5 hands a retrieved typeface to a font-request callback. */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DeferredCall(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((ObjectWrapper) target).onTypefaceRetrieved((Typeface) value);
        }
    }
}
