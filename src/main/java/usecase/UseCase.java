package usecase;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

import cameraimpl.CameraInfoInternal;
import cameraimpl.StreamSpec;
import cameraimpl.UseCaseConfig;

/** A camera use case (preview, capture, analysis, video): its config and, once attached, its stream spec. */
public class UseCase {

    public UseCaseConfig currentConfig;
    public StreamSpec attachedStreamSpec;

    public UseCase(UseCaseConfig config) {
        this.currentConfig = config;
    }

    public Size getAttachedSurfaceResolution() {
        return attachedStreamSpec == null ? null : attachedStreamSpec.resolution;
    }

    /**
     * The config the use case runs with on this camera: the camera's defaults, overridden by the
     * use case's own options, overridden by the extended (vendor) options.
     */
    public UseCaseConfig mergeConfigs(CameraInfoInternal cameraInfo, UseCaseConfig extendedConfig, UseCaseConfig cameraConfig) {
        Map<Object, Object> options = new HashMap<>();
        if (cameraConfig != null) {
            options.putAll(cameraConfig.options);
        }
        options.putAll(currentConfig.options);
        if (extendedConfig != null) {
            options.putAll(extendedConfig.options);
        }
        return new UseCaseConfig(options);
    }
}
