package cameraimpl;

import java.util.Map;

/** A camera's configuration options; CONFIG_FACTORY gives the factory of extended use-case configs. */
public final class CameraConfig extends ReadableConfig {

    public static final String CONFIG_FACTORY = "camera.useCaseConfigFactory";

    public CameraConfig(Map<Object, Object> options) {
        super(options);
    }
}
