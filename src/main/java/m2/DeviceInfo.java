package m2;

import android.os.Build;

/** What the media code knows of the device; reading {@link #a} initialises the class. */
public final class DeviceInfo {

    /** The device name. */
    public static final String a = Build.DEVICE;
}
