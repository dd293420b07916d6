package e0;

/** The Preview use case. */
public class Preview extends UseCase {

    public Preview() {
        captureType = g0.UseCaseType.PREVIEW;
    }
}
