package e0;

/** The ImageCapture use case. */
public class ImageCapture extends UseCase {

    public ImageCapture() {
        captureType = g0.UseCaseType.IMAGE_CAPTURE;
    }
}
