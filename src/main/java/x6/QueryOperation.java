package x6;

/** A query operation. */
public final class QueryOperation {
}
