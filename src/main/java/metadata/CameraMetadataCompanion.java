package metadata;

/** The companion of CameraMetadata: the shared object its static members hang on. */
public final class CameraMetadataCompanion {
}
