package e0;

/** The ImageAnalysis use case. */
public class ImageAnalysis extends UseCase {

    public ImageAnalysis() {
        h = g0.UseCaseType.IMAGE_ANALYSIS;
    }
}
