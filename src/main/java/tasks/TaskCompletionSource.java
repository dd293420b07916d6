package tasks;

/** The side of a pending task that completes it; only the first completion counts. */
public final class TaskCompletionSource {

    public final PendingTask task = new PendingTask();

    public boolean trySetError(Exception error) {
        return task.tryComplete(error);
    }
}
