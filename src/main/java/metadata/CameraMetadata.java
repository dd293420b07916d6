package metadata;

/** A camera's static metadata. */
public interface CameraMetadata {

    CameraMetadataCompanion COMPANION = new CameraMetadataCompanion();
}
