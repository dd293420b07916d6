package common;

import concurrent.AsyncOperation;
import concurrent.Completer;
import concurrent.FutureHolder;

/** Makes a future and the Completer that resolves it, and starts the operation with that completer. */
public final class FutureFactory {

    /** The operation runs before this returns; whatever it throws fails the future. */
    public static FutureHolder getFuture(AsyncOperation operation) {
        FutureHolder holder = new FutureHolder();
        Completer completer = new Completer(holder.future);
        try {
            holder.future.tag = operation.setResult(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return holder;
    }
}
