package a5;

/** A session's settings: e the features it requires (a Set), g_2 its use cases (a List). */
public class SessionConfig {

    public final Object e;
    public final Object g_2;

    public SessionConfig(Object e, Object g_2) {
        this.e = e;
        this.g_2 = g_2;
    }
}
