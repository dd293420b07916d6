package app.biometric;

/** Why a biometric authentication did not succeed. */
public enum AuthError {
    FAILED, TIMEOUT, NO_BIOMETRICS, NO_HARDWARE, USER_CANCELED, LOCKED_OUT
}
