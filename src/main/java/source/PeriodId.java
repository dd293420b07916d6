package source;

/** Names one media period. */
public final class PeriodId {
}
