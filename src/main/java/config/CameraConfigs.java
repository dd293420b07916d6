package config;

/** A camera's configs. */
public class CameraConfigs {
}
