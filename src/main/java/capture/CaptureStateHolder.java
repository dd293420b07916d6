package capture;

import callbacks.CallbackList;

/** The device state callbacks of a camera, replaced as a whole. */
public final class CaptureStateHolder {

    public CallbackList state;
}
