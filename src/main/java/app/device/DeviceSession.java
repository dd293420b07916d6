package app.device;

/** An open session on a camera device. */
public class DeviceSession {
}
