package y0;

/** A capture result: a the result it is based on (or null), b its tags, c its timestamp. */
public class h_2 {

    public final Object a;
    public final k0.TagBundle b;
    public final long c;

    public h_2(Object a, k0.TagBundle b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
