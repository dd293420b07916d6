package resolution;

import android.util.Range;

import java.util.ArrayList;
import java.util.HashMap;

import camerasupport.CameraSurfaceContext;
import cameraimpl.ConfigFactory;
import cameraimpl.StreamSpec;
import cameraimpl.UseCaseConfig;
import usecase.UseCase;

/** Looks up the configs each use case is merged from. */
public final class UseCaseConfigs {

    /**
     * For each use case, its extended config and the camera default for its capture type. A
     * specified target frame rate goes into the default, so a use case's own rate still wins.
     */
    public static HashMap resolveConfigs(ArrayList useCases, ConfigFactory extended, CameraSurfaceContext defaults, Range targetFrameRate) {
        HashMap configs = new HashMap();
        for (Object item : useCases) {
            UseCase useCase = (UseCase) item;
            int captureType = useCase.currentConfig.getCaptureType();
            UseCaseConfig cameraConfig = defaults.getConfig(captureType);
            if (!StreamSpec.FRAME_RATE_UNSPECIFIED.equals(targetFrameRate)) {
                cameraConfig.options.put(UseCaseConfig.TARGET_FRAME_RATE, targetFrameRate);
            }
            configs.put(useCase, new ConfigPair(extended.getConfig(captureType), cameraConfig));
        }
        return configs;
    }
}
