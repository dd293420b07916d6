package coroutinestate;

/** The state of a job node; a new node starts as INITIAL. */
public enum CoroutineState {
    INITIAL
}
