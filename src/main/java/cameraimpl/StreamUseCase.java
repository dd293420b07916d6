package cameraimpl;

/** The stream use case a surface is configured with (the camera's SCALER_AVAILABLE_STREAM_USE_CASES values). */
public enum StreamUseCase {
    DEFAULT
}
