package n;

/** The default client callback, installed when the client set none: it ignores every event. */
public final class DefaultAuthenticationCallback extends AuthenticationCallback {
}
