package r2;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

/** Analytics collector: hands each event to its listeners and keeps the last event time of each event flag. */
public class c_2 {

    public final CopyOnWriteArrayList<bb.l_2> a = new CopyOnWriteArrayList<>();
    public final SparseArray<Object> b = new SparseArray<>();

    /** The time of an event happening now. */
    public Object k() {
        return SystemClock.elapsedRealtime();
    }

    public void l(Object eventTime, int eventFlag, Object event) {
        b.put(eventFlag, eventTime);
        for (bb.l_2 listener : a) {
            listener.a(event);
        }
    }
}
