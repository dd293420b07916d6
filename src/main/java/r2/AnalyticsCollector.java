package r2;

import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Analytics collector: hands each event to its listeners and keeps the last event time of each
 * event flag; d tracks the player's media-period queue.
 */
public class AnalyticsCollector {

    public final CopyOnWriteArrayList<bb.UnaryFunction> listeners = new CopyOnWriteArrayList<>();
    public final SparseArray<Object> eventTimes = new SparseArray<>();
    public final MediaPeriodQueueTracker d = new MediaPeriodQueueTracker();

    /** The time of an event happening now. */
    public Object k() {
        return SystemClock.elapsedRealtime();
    }

    /** The time of an event of period periodId (null: none) happening now. */
    public Object h(g3.MediaPeriodId periodId) {
        return Pair.create(k(), periodId);
    }

    public void l(Object eventTime, int eventFlag, Object event) {
        eventTimes.put(eventFlag, eventTime);
        for (bb.UnaryFunction listener : listeners) {
            listener.a(event);
        }
    }
}
