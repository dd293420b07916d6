package app.util;

import android.os.Build;

/** Devices whose still capture fails while video capture is bound, one vendor each. */
public final class VideoBindDevices {

    /** True when the device is of vendor (maker or brand) and its model equals model, ignoring case. */
    static boolean is(String vendor, String model) {
        return (Build.MANUFACTURER.equalsIgnoreCase(vendor) || Build.BRAND.equalsIgnoreCase(vendor))
                && model.equalsIgnoreCase(Build.MODEL);
    }

    public static boolean matchesFirstVendor() {
        return is("BLU", "Studio X10");
    }

    public static boolean matchesSecondVendor() {
        return is("itel", "itel w6004");
    }

    public static boolean matchesThirdVendor() {
        return is("vivo", "vivo 1805");
    }

    public static boolean matchesFourthVendor() {
        return is("Positivo", "Twist 2 Pro");
    }
}
