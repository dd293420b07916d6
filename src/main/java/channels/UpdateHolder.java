package channels;

import streams.EventSinkHolder;

/** Holds the notifier whose listener hears of each named event. */
public final class UpdateHolder {
    public final Notifier notifier = new Notifier();

    /** A stream handler: the event's name goes to the sink while someone listens. */
    public static final class Notifier extends EventSinkHolder {
        public void dispatch(Object source, String event, Object first, Object second, int flags) {
            if (sink != null) {
                sink.success(event);
            }
        }
    }
}
