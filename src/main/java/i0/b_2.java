package i0;

/** The camera supports group a. */
public class b_2 extends f_2 {

    public final g0.c_2 a;

    public b_2(g0.c_2 a) {
        this.a = a;
    }
}
