package n8;

/** Hears that a task failed. */
public interface c_2 {

    void onFailure(Exception exception);
}
