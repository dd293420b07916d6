package app.components;

import android.content.Context;

/** A component bound to a context. */
public final class ContextComponent {

    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
