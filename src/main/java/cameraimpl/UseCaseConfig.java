package cameraimpl;

import android.graphics.ImageFormat;
import android.util.Size;

import java.util.Map;

/** The options of one use case. Capture types are the output bits: 1 preview, 2 video, 4 image, 8 analysis. */
public final class UseCaseConfig extends ReadableConfig {

    public static final String INPUT_FORMAT = "useCase.inputFormat";
    public static final String CAPTURE_TYPE = "useCase.captureType";
    public static final String STREAM_USE_CASE = "useCase.streamUseCase";
    public static final String TARGET_ROTATION = "useCase.targetRotation";
    public static final String DYNAMIC_RANGE = "useCase.dynamicRange";
    public static final String SESSION_TYPE = "useCase.sessionType";
    public static final String TARGET_FRAME_RATE = "useCase.targetFrameRate";
    public static final String STRICT_FRAME_RATE = "useCase.strictFrameRate";
    public static final String SURFACE_PRIORITY = "useCase.surfacePriority";

    public UseCaseConfig(Map<Object, Object> options) {
        super(options);
    }

    public int getInputFormat() {
        return (Integer) retrieveOption(INPUT_FORMAT, ImageFormat.PRIVATE);
    }

    public int getCaptureType() {
        return (Integer) retrieveOption(CAPTURE_TYPE, 1);
    }

    public StreamUseCase getStreamUseCase() {
        return (StreamUseCase) retrieveOption(STREAM_USE_CASE, StreamUseCase.DEFAULT);
    }

    /** The rotation a surface of the given size is shown at: the use case's target rotation. */
    public int getRotationFor(Size size) {
        return (Integer) retrieveOption(TARGET_ROTATION, 0);
    }
}
