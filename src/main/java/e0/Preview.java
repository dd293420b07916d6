package e0;

/** The Preview use case. */
public class Preview extends UseCase {

    public Preview() {
        h = g0.UseCaseType.PREVIEW;
    }
}
