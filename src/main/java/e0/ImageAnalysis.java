package e0;

/** The ImageAnalysis use case. */
public class ImageAnalysis extends UseCase {

    public ImageAnalysis() {
        captureType = g0.UseCaseType.IMAGE_ANALYSIS;
    }
}
