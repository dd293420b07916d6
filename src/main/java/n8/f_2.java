package n8;

/** Hears that a task was cancelled. */
public interface f_2 {

    void k();
}
