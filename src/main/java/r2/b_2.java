package r2;

/** An analytics event of kind a; kind 5 is audio disabled. */
public final class b_2 {

    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }
}
