package q0;

/** The capture info of an image, taken from its cameraCaptureResult. */
public class CameraCaptureResultImageInfo implements e0.ImageProxy.Info {

    public final y0.CameraCaptureResult cameraCaptureResult;

    public CameraCaptureResultImageInfo(y0.CameraCaptureResult a) {
        this.cameraCaptureResult = a;
    }

    @Override
    public long d() {
        return cameraCaptureResult.timestamp;
    }
}
