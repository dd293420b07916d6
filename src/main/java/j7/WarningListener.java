package j7;

/** Takes warnings. */
public interface WarningListener {

    void p(p9.k_2 warning);
}
