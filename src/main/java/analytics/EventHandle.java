package analytics;

import source.PeriodId;

/** When an event happened and in which media period (null: no period). */
public final class EventHandle {
    public final long realtimeMs;

    public final PeriodId periodId;

    public EventHandle(long realtimeMs, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
