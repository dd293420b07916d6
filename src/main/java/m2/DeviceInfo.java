package m2;

import android.os.Build;

/** Media library utilities; reading {@link #a} initialises the class. */
public final class DeviceInfo {

    /** The device name. */
    public static final String a = Build.DEVICE;
}
