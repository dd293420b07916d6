package app.factories;

import android.content.Context;

/** An action on a context; kind selects which (12: reach the context's system services). */
public final class ContextAction {

    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
