package analytics;

import source.PeriodId;

/** The media period an event happened in (null: no period). */
public final class EventHandle {
    public final PeriodId periodId;

    public EventHandle(PeriodId periodId) {
        this.periodId = periodId;
    }
}
