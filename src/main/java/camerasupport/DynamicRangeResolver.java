package camerasupport;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import cameraimpl.CameraInfoInternal;
import cameraimpl.UseCaseConfig;
import characteristics.CameraMetadataImpl;
import usecase.DynamicRange;

/** Settles the dynamic range of each new config; 10-bit needs the camera's 10-bit capability. */
public final class DynamicRangeResolver {

    private final CameraInfoInternal camera;

    public DynamicRangeResolver(CameraInfoInternal camera) {
        this.camera = camera;
    }

    /** The range per config, in the given order; SDR where a config asks for none. */
    public LinkedHashMap resolve(ArrayList attached, List newConfigs, ArrayList order) {
        boolean tenBit = SupportedSurfaceCombination.hasCapability(camera, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT);
        LinkedHashMap ranges = new LinkedHashMap();
        for (Object index : order) {
            UseCaseConfig config = (UseCaseConfig) newConfigs.get((Integer) index);
            DynamicRange range = (DynamicRange) config.retrieveOption(UseCaseConfig.DYNAMIC_RANGE, DynamicRange.SDR);
            if (range.bitDepth == 10 && !tenBit) {
                throw new IllegalArgumentException("The camera does not support 10-bit dynamic range");
            }
            ranges.put(config, range);
        }
        return ranges;
    }
}
