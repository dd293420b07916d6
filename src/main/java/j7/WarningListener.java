package j7;

/** Takes warnings. */
public interface WarningListener {

    void p(p9.Warning warning);
}
