package app.auth;

/** The result of a successful authentication. */
public abstract class AuthResult {
}
