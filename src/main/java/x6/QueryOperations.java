/*
 * Holds one QueryOperation, created when the class loads and shared through the static field a.
 */
package x6;

/** Query operations. */
public final class QueryOperations {

    public static final QueryOperation a = new QueryOperation();
}
