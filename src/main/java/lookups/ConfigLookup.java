package lookups;

import java.util.Map;

import cameraimpl.CameraInfoInternal;
import resolution.ConfigPair;
import usecase.UseCase;

/** A merged function. Kind 6 gives a use case's config merged from its resolved pair on the camera. */
public final class ConfigLookup implements bb.l_2 {

    public final int kind;
    public final Map resolvedConfigs;
    public final CameraInfoInternal camera;

    public ConfigLookup(int kind, Map resolvedConfigs, CameraInfoInternal camera) {
        this.kind = kind;
        this.resolvedConfigs = resolvedConfigs;
        this.camera = camera;
    }

    @Override
    public Object a(Object argument) {
        UseCase useCase = (UseCase) argument;
        ConfigPair pair = (ConfigPair) resolvedConfigs.get(useCase);
        return useCase.mergeConfigs(camera, pair.extendedConfig, pair.cameraConfig);
    }
}
