package app.dispatch;

import android.graphics.Typeface;

/** The font-request callback: it keeps the typeface a request retrieved, or the reason it failed. */
public class ObjectWrapper {

    public Typeface typeface;
    public int failureReason;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }

    public void onTypefaceRequestFailed(int reason) {
        this.failureReason = reason;
    }
}
