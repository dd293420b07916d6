package cameraimpl;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Objects;

import capture.CameraInfoHolder;
import characteristics.CameraMetadataImpl;

/** A camera as use-case resolution sees it: its id, sensor area and the output sizes per format. */
public final class CameraInfoInternal extends CameraInfoHolder {

    public CameraInfoInternal(String cameraId, CameraMetadataImpl metadata) {
        super(cameraId, metadata);
    }

    public String getCameraId() {
        return cameraId;
    }

    /** The active array; a camera that does not report one throws NullPointerException. */
    public Rect getSensorRect() {
        return (Rect) Objects.requireNonNull(((CameraMetadataImpl) metadata).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
    }

    /** The sizes the camera can output in the format; none when it lists no stream configurations. */
    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap map = (StreamConfigurationMap) ((CameraMetadataImpl) metadata).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(format);
        return sizes == null ? new Size[0] : sizes;
    }
}
