package app.sync;

/** Options of a sync request. */
public final class RequestOptions {
}
