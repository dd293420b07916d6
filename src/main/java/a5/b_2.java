package a5;

/** A session's settings: e the features it requires (a Set), g_2 its use cases (a List). */
public class b_2 {

    public final Object e;
    public final Object g_2;

    public b_2(Object e, Object g_2) {
        this.e = e;
        this.g_2 = g_2;
    }
}
