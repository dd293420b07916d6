package lookups;

import java.util.Map;

import cameraimpl.CameraInfoInternal;
import resolution.ConfigPair;
import usecase.UseCase;

/** A lookup by kind. Kind 6 gives a use case's config merged for the camera from its resolved pair. */
public final class ConfigLookup {
    public final int kind;
    public final Map resolvedConfigs;
    public final CameraInfoInternal cameraInfo;

    public ConfigLookup(int kind, Map resolvedConfigs, CameraInfoInternal cameraInfo) {
        this.kind = kind;
        this.resolvedConfigs = resolvedConfigs;
        this.cameraInfo = cameraInfo;
    }

    public Object apply(Object item) {
        UseCase useCase = (UseCase) item;
        ConfigPair configs = (ConfigPair) resolvedConfigs.get(useCase);
        return useCase.mergeConfigs(cameraInfo, configs.extendedConfig, configs.cameraConfig);
    }
}
