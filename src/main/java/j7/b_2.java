package j7;

/** Takes warnings. */
public interface b_2 {

    void p(p9.k_2 warning);
}
