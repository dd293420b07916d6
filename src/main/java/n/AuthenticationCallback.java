package n;

/** An authentication callback; each event does nothing unless a subclass overrides it. */
public abstract class AuthenticationCallback {

    public void onAuthenticationSucceeded(AuthenticationResult result) {
    }
}
