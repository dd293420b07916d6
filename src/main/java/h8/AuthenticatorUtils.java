/*
 * Static checks on a BiometricManager authenticator bit mask. One tests for the device-credential
 * bit; the other accepts only listed combinations, some of them gated on SDK level.
 */
package h8;

import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;

/** Authenticator rules of the biometric prompt. */
public final class AuthenticatorUtils {

    /** Whether device credential authentication is allowed. */
    public static boolean a(int authenticators) {
        // Any mask with the DEVICE_CREDENTIAL bit passes, for example BIOMETRIC_WEAK |
        // DEVICE_CREDENTIAL.
        return (authenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }

    /** Whether this authenticator combination is supported on this SDK. */
    public static boolean b(int authenticators) {
        switch (authenticators) {
            case 0:
            case Authenticators.BIOMETRIC_STRONG:
            case Authenticators.BIOMETRIC_WEAK:
            case Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL:
                return true;
            case Authenticators.DEVICE_CREDENTIAL:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            case Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL:
                // Strong biometrics plus device credential is refused only on P and Q, the two
                // levels that fall between the bounds.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
            // Masks not listed above, including ones with extra bits, are rejected.
            default:
                return false;
        }
    }
}
