package i0;

/** Feature b needs one of the use cases a, and none of them is asked for. */
public class e_2 extends f_2 {

    public final String a;
    public final f0.a_2 b;

    public e_2(String a, f0.a_2 b) {
        this.a = a;
        this.b = b;
    }
}
