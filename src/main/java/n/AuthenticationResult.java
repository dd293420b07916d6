package n;

/** An authentication result: the crypto object it unlocked (or null) and how the user authenticated. */
public final class AuthenticationResult extends app.auth.AuthResult {

    public final Object a;
    public final int b;

    public AuthenticationResult(Object cryptoObject, int authenticationType) {
        this.a = cryptoObject;
        this.b = authenticationType;
    }

    @Override public String toString() {
        return "AuthResult(cryptoObject=" + a + ", authenticationType=" + b + ")";
    }
}
