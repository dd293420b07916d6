package n8;

/** Hears that a task failed. */
public interface OnFailureListener {

    void onFailure(Exception exception);
}
