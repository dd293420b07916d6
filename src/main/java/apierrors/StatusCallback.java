package apierrors;

/** A callback that a named listener holder (Dispatcher kind 17) is given beside its listener. */
public interface StatusCallback {
}
