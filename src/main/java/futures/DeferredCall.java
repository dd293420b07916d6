package futures;

import android.graphics.Typeface;

import app.dispatch.ObjectWrapper;

/** A merged runnable. Kind 5 hands typeface b to the font-request callback a. */
public final class DeferredCall implements Runnable {

    public final int kind;
    public final Object a;
    public final Object b;

    public DeferredCall(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((ObjectWrapper) a).onTypefaceRetrieved((Typeface) b);
    }
}
