package r2;

import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics collector: sends player events to its listeners e, each tied to an event time
 * (the realtime and the period it concerns); f keeps the last event time of each event id.
 */
public final class c_2 {

    public final e_2 d = new e_2();
    public final List<q1.a_2> e = new CopyOnWriteArrayList<>();
    public final SparseArray<Object> f = new SparseArray<>();

    /** The event time of an event of period periodId (null: none), now. */
    public Object h(g3.d0_2 periodId) {
        return Pair.create(SystemClock.elapsedRealtime(), periodId);
    }

    /** Sends event, of id eventId at eventTime, to each listener. */
    public void l(Object eventTime, int eventId, Object event) {
        f.put(eventId, eventTime);
        m7.c_2.p(e, event);
    }
}
