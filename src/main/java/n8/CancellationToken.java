package n8;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A task that can be cancelled once; canceled is set then, and every cancel listener in listeners hears of it. */
public class CancellationToken {

    public final List<OnCanceledListener> listeners = new CopyOnWriteArrayList<>();
    public boolean canceled;

    /** Cancels the task; false when it already was. */
    public boolean j() {
        synchronized (this) {
            if (canceled) {
                return false;
            }
            canceled = true;
        }
        for (OnCanceledListener listener : listeners) {
            listener.k();
        }
        return true;
    }
}
