package q0;

/** The capture info of an image, taken from capture result a. */
public class b_2 implements e0.f1_2.Info {

    public final y0.h_2 a;

    public b_2(y0.h_2 a) {
        this.a = a;
    }

    @Override
    public long d() {
        return a.c;
    }
}
