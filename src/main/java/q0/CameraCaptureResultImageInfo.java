package q0;

/** The capture info of an image, taken from capture result a. */
public class CameraCaptureResultImageInfo implements e0.ImageProxy.Info {

    public final y0.CameraCaptureResult a;

    public CameraCaptureResultImageInfo(y0.CameraCaptureResult a) {
        this.a = a;
    }

    @Override
    public long d() {
        return a.c;
    }
}
