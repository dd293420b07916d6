package q0;

/** The capture info of an image, taken from capture result a. */
public class CameraCaptureResultImageInfo implements e0.ImageProxy.Info {

    public final y0.h_2 a;

    public CameraCaptureResultImageInfo(y0.h_2 a) {
        this.a = a;
    }

    @Override
    public long d() {
        return a.c;
    }
}
