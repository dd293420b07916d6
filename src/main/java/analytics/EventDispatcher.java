package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import source.PeriodId;

/** Sends analytics events to its listeners. */
public final class EventDispatcher {
    public final PeriodQueue queue = new PeriodQueue();

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** The period playing now and the one being read ahead. */
    public static final class PeriodQueue {
        public Object currentPeriod;

        public Object readingPeriod;
    }

    public interface Listener {
        void onEvent(EventHandle event, int kind, Object data);
    }

    /** What an event tells each listener. */
    public interface Action {
        void invoke(Listener listener, EventHandle event);
    }

    /** An event of the period being read. */
    public EventHandle createEvent() {
        return createEventFor((PeriodId) queue.readingPeriod);
    }

    public EventHandle createEventFor(PeriodId periodId) {
        return new EventHandle(periodId);
    }

    public void send(EventHandle event, int code, Action action) {
        for (Listener listener : listeners) {
            action.invoke(listener, event);
        }
    }
}
