package n8;

/** Hears that a task was cancelled. */
public interface OnCanceledListener {

    void k();
}
