package player;

/** The video decoder's counters; read under its monitor. */
public final class PlaybackCounters {
}
