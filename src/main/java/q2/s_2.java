package q2;

/** An analytics event; kind 18 is "renderer ready changed". */
public final class s_2 {

    public final int a;

    public s_2(int kind) {
        this.a = kind;
    }
}
