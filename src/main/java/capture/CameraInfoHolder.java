package capture;

import metadata.CameraMetadata;

/** A camera's properties: its id and metadata. */
public class CameraInfoHolder {

    public final String cameraId;
    public final CameraMetadata metadata;

    public CameraInfoHolder(String cameraId, CameraMetadata metadata) {
        this.cameraId = cameraId;
        this.metadata = metadata;
    }
}
