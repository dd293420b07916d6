package resolution;

import cameraimpl.UseCaseConfig;

/** A use case's extended config and the camera's default config for its capture type. */
public final class ConfigPair {

    public final UseCaseConfig extendedConfig;
    public final UseCaseConfig cameraConfig;

    public ConfigPair(UseCaseConfig extendedConfig, UseCaseConfig cameraConfig) {
        this.extendedConfig = extendedConfig;
        this.cameraConfig = cameraConfig;
    }
}
