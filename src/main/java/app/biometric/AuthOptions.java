package app.biometric;

/** The options of one authentication request; details describe the prompt. */
public final class AuthOptions {

    public final String details;

    public AuthOptions(String details) {
        this.details = details;
    }
}
