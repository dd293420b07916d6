package app.util;

/** Devices whose image analysis stream breaks while a TEMPLATE_RECORD request is repeating. */
public final class TemplateRecordDevices {

    public static boolean isAffected() {
        return VideoBindDevices.is("Samsung", "SM-E5260") || VideoBindDevices.is("Samsung", "SM-M5260");
    }
}
