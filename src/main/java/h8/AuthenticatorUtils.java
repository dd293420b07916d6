package h8;

import android.os.Build;

/** Authenticator rules of the biometric prompt (15 strong, 255 weak, 32768 device credential). */
public final class AuthenticatorUtils {

    /** Whether device credential authentication is allowed. */
    public static boolean a(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    /** Whether this authenticator combination is supported on this SDK. */
    public static boolean b(int authenticators) {
        switch (authenticators) {
            case 0:
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            case 32783:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return false;
        }
    }
}
