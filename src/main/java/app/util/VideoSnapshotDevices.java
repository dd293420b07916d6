package app.util;

/** Devices whose still capture fails while a video is being recorded. */
public final class VideoSnapshotDevices {

    public static boolean isAffected() {
        return VideoBindDevices.is("Motorola", "moto g(20)") || VideoBindDevices.is("Samsung", "SM-A127F");
    }
}
