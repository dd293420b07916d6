package app.auth;

import app.factories.ContextAction;

/** A biometric client; it reaches the system's services through its context action. */
public final class AuthClient {

    public final ContextAction contextAction;

    public AuthClient(ContextAction contextAction) {
        this.contextAction = contextAction;
    }
}
