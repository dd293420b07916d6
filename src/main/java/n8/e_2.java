package n8;

/** Hears that a task succeeded. */
public interface e_2 {

    void b(Object result);
}
