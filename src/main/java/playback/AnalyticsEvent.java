package playback;

import java.util.Collections;
import java.util.Map;

/** An analytics event: its values by key. Two events are equal when their values are. */
public final class AnalyticsEvent {
    public static final AnalyticsEvent EMPTY = new AnalyticsEvent(Collections.EMPTY_MAP);
    public final Map values;

    public AnalyticsEvent(Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnalyticsEvent && values.equals(((AnalyticsEvent) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
