package util;

import java.util.ArrayList;

import cameraimpl.UseCaseConfig;
import lookups.ConfigLookup;
import stabilization.StabilizationMode;
import usecase.UseCase;

/** Questions asked of a set of use cases. */
public final class UseCaseQueries {

    /** The strongest stabilization any use case's merged config asks for: PREVIEW over ON over OFF. */
    public static StabilizationMode resolveStabilization(ArrayList useCases, ConfigLookup configs) {
        StabilizationMode mode = StabilizationMode.UNSPECIFIED;
        for (Object useCase : useCases) {
            StabilizationMode asked = (StabilizationMode) ((UseCaseConfig) configs.a(useCase)).retrieveOption(UseCaseConfig.STABILIZATION, StabilizationMode.UNSPECIFIED);
            if (asked.ordinal() > mode.ordinal()) {
                mode = asked;
            }
        }
        return mode;
    }

    public static boolean isVideoCapture(UseCase useCase) {
        return useCase.currentConfig.getCaptureType() == 2;
    }
}
