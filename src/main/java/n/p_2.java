package n;

/** An authentication callback; each event does nothing unless a subclass overrides it. */
public abstract class p_2 {

    public void onAuthenticationSucceeded(q_2 result) {
    }
}
