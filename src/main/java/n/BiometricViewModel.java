package n;

/** The biometric prompt's view-model: e is the client's authentication callback, null until set. */
public final class BiometricViewModel {

    public AuthenticationCallback e;
}
