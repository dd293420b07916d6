package n;

/** An authentication result: the crypto object it unlocked (or null) and how the user authenticated. */
public final class AuthenticationResult extends app.auth.AuthResult {

    public final Object cryptoObject;
    public final int authenticationType;

    public AuthenticationResult(Object cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }

    @Override public String toString() {
        return "AuthResult(cryptoObject=" + cryptoObject + ", authenticationType=" + authenticationType + ")";
    }
}
