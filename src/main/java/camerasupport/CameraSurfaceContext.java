package camerasupport;

import android.graphics.ImageFormat;

import java.util.HashMap;
import java.util.Map;

import cameraimpl.ConfigFactory;
import cameraimpl.UseCaseConfig;

/** The camera's default use-case configs: image capture (4) takes JPEG, analysis (8) YUV, the rest PRIVATE. */
public final class CameraSurfaceContext extends ConfigFactory {

    public CameraSurfaceContext() {
        super(new HashMap<>());
        optionsByType.put(4, format(ImageFormat.JPEG));
        optionsByType.put(8, format(ImageFormat.YUV_420_888));
    }

    private static Map<Object, Object> format(int imageFormat) {
        Map<Object, Object> options = new HashMap<>();
        options.put(UseCaseConfig.INPUT_FORMAT, imageFormat);
        return options;
    }
}
