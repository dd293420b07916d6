package n8;

/** Hears that a task succeeded. */
public interface OnSuccessListener {

    void b(Object result);
}
