package androidx.lifecycle;

import app.futures.CombinedListFuture;

/** A task picked by kind; target is what it works on. */
public final class ReleaseInputsTask implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseInputsTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // 9: the combined future is done; it lets go of its inputs and slots
            case 9: {
                CombinedListFuture owner = (CombinedListFuture) target;
                owner.values = null;
                owner.futures = null;
                return;
            }
        }
    }
}
