package util;

import java.util.List;

import cameraimpl.UseCaseConfig;
import lookups.ConfigLookup;
import stabilization.StabilizationMode;
import usecase.UseCase;

public final class UseCaseQueries {
    // The option under which a use case's config asks for a stabilization mode.
    public static final String STABILIZATION_MODE = "useCase.stabilizationMode";

    /** The stabilization the use cases ask for together: PREVIEW over ON; UNSPECIFIED when none asks. */
    public static StabilizationMode resolveStabilization(List useCases, ConfigLookup configs) {
        StabilizationMode result = StabilizationMode.UNSPECIFIED;
        for (Object useCase : useCases) {
            UseCaseConfig config = (UseCaseConfig) configs.apply(useCase);
            Object mode = config.retrieveOption(STABILIZATION_MODE, StabilizationMode.UNSPECIFIED);
            if (mode == StabilizationMode.PREVIEW) {
                return StabilizationMode.PREVIEW;
            }
            if (mode == StabilizationMode.ON) {
                result = StabilizationMode.ON;
            }
        }
        return result;
    }

    /** True for a use case whose capture type has the video bit (2). */
    public static boolean isVideoCapture(UseCase useCase) {
        return (useCase.currentConfig.getCaptureType() & 2) != 0;
    }
}
