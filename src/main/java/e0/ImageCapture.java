package e0;

/** The ImageCapture use case. */
public class ImageCapture extends UseCase {

    public ImageCapture() {
        h = g0.g.IMAGE_CAPTURE;
    }
}
