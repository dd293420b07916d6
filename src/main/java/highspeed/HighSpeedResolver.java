/*
 * Finds the frame sizes a camera offers for high-speed video, reading them lazily from its stream
 * configuration map, and intersects lists of sizes. The lazy list is computed on first read and
 * then reused, while commonSizes is static and needs no camera.
 */
package highspeed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cameraimpl.CameraInfoInternal;
import characteristics.CameraMetadataImpl;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The sizes a camera can stream at high speed (120 fps and up). */
public final class HighSpeedResolver {

    public static final Range<Integer> DEFAULT_RANGE = new Range<>(120, 120);

    public final Lazy<List<Size>> supportedSizes;

    public HighSpeedResolver(CameraInfoInternal camera) {
        // Nothing is read from the camera until the first get(); a camera without a configuration
        // map yields an empty list.
        supportedSizes = LazyKt.lazy(() -> {
            StreamConfigurationMap map = (StreamConfigurationMap) ((CameraMetadataImpl) camera.metadata).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            return map == null ? Collections.emptyList() : Arrays.asList(map.getHighSpeedVideoSizes());
        });
    }

    /** The sizes found in every list, in the order of the first. */
    public static Iterable commonSizes(List<List<Size>> sizeLists) {
        List<Size> common = new ArrayList<>();
        if (sizeLists.isEmpty()) {
            return common;
        }
        // Only sizes from the first list can qualify, so the result keeps its order; for example
        // [A,B] and [B,C] give [B], and a size repeated in the first list is added again.
        for (Size size : sizeLists.get(0)) {
            boolean inAll = true;
            for (List<Size> sizes : sizeLists) {
                inAll &= sizes.contains(size);
            }
            if (inAll) {
                common.add(size);
            }
        }
        return common;
    }
}
