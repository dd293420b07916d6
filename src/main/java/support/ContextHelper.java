package support;

import android.content.Context;

/**
 * A context-bound factory for the renderers. Kind 15 is the codec adapter factory of the video and
 * audio renderers, kind 13 the image decoder factory.
 */
public final class ContextHelper {
    public final int kind;
    public final Context context;
    public final boolean flag;

    public ContextHelper(Context context, int kind) {
        this(context, kind, false);
    }

    public ContextHelper(Context context, int kind, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }
}
