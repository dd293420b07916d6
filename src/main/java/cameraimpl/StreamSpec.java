/*
 * Holds what was chosen for one surface. resolveSpecs builds one per attached surface and one per
 * new config; the new ones carry null options.
 */
package cameraimpl;

import android.util.Range;
import android.util.Size;

import usecase.DynamicRange;

/** The resolution, dynamic range and options a surface is streamed with. */
public final class StreamSpec {

    /**
     * The (0, 0) range marks a missing target; intersectFrameRates returns the other range when
     * either side equals it.
     */
    public static final Range<Integer> FRAME_RATE_UNSPECIFIED = new Range<>(0, 0);

    public final Size resolution;
    public final DynamicRange dynamicRange;
    public final FormatHolder implementationOptions;

    public StreamSpec(Size resolution, DynamicRange dynamicRange, FormatHolder implementationOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.implementationOptions = implementationOptions;
    }
}
