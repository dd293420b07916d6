package e0;

/** A request to close the surface output a. */
public final class h_2 {

    public final u0.k_2 a;

    public h_2(u0.k_2 output) {
        this.a = output;
    }
}
