package n8;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A task that can be cancelled once; b is set then, and every cancel listener in a hears of it. */
public class CancellationToken {

    public final List<OnCanceledListener> a = new CopyOnWriteArrayList<>();
    public boolean b;

    /** Cancels the task; false when it already was. */
    public boolean j() {
        synchronized (this) {
            if (b) {
                return false;
            }
            b = true;
        }
        for (OnCanceledListener listener : a) {
            listener.k();
        }
        return true;
    }
}
