package tasks;

/** Hears a pending task once it completes. */
public interface OnCompleteListener {

    void onComplete(PendingTask task);
}
