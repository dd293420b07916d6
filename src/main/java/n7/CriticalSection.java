package n7;

/** Work run as one critical section; j returns its result. */
public interface CriticalSection {

    Object j();
}
