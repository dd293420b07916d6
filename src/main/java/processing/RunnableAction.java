package processing;

import analytics.EventDispatcher;
import analytics.EventHandle;

import player.PlaybackCounters;

/** Tells a listener an event of its own (kind 25: video disabled) with the decoder counters. */
public final class RunnableAction implements EventDispatcher.Action {
    public final EventHandle event;

    public final PlaybackCounters counters;

    public final int kind;

    public RunnableAction(EventHandle event, PlaybackCounters counters, int kind) {
        this.event = event;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void invoke(EventDispatcher.Listener listener, EventHandle sent) {
        listener.onEvent(event, kind, counters);
    }
}
