package app.device;

/** A source of camera frames. */
public class CameraSource {
}
