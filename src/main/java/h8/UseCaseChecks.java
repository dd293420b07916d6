package h8;

/** Use case checks. */
public final class UseCaseChecks {

    /** Whether the use case records video. */
    public static boolean b(e0.UseCase useCase) {
        return useCase.captureType == g0.UseCaseType.VIDEO_CAPTURE;
    }
}
