package callbacks;

/**
 * Holds the current list of callbacks. The list is replaced as a whole, never changed in place, so
 * a reader iterates one consistent list.
 */
public final class CallbackList {
    public volatile Object callbacks;

    public CallbackList(Object callbacks) {
        this.callbacks = callbacks;
    }
}
