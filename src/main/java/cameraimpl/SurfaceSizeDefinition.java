/*
 * Holds the size bounds that transformSurfaceConfig compares a surface's area against to give it a
 * size class. refreshSizeDefinition builds one and getSizeDefinition caches it.
 */
package cameraimpl;

import android.util.Size;

import java.util.LinkedHashMap;

/** The sizes that bound each size class: analysis (VGA), preview, record and the per-format maximums. */
public final class SurfaceSizeDefinition {

    /**
     * Bound of class 0: a surface whose area is at most this size's area is VGA class. previewSize
     * bounds class 1 and recordSize bounds class 2 by the same rule, and ties go to the lower
     * class.
     */
    public final Size analysisSize;
    public final LinkedHashMap standardSizes;
    public final Size previewSize;
    public final LinkedHashMap recordSizes;
    public final Size recordSize;
    public final LinkedHashMap maximumSizes;
    /**
     * Keyed by image format. A format with no output sizes has no entry, so its surfaces can never
     * be class 3.
     */
    public final LinkedHashMap alternateMaximumSizes;
    public final LinkedHashMap ultraMaximumSizes;
    public final LinkedHashMap highSpeedSizes;

    public SurfaceSizeDefinition(Size analysisSize, LinkedHashMap standardSizes, Size previewSize, LinkedHashMap recordSizes, Size recordSize, LinkedHashMap maximumSizes, LinkedHashMap alternateMaximumSizes, LinkedHashMap ultraMaximumSizes, LinkedHashMap highSpeedSizes) {
        this.analysisSize = analysisSize;
        this.standardSizes = standardSizes;
        this.previewSize = previewSize;
        this.recordSizes = recordSizes;
        this.recordSize = recordSize;
        this.maximumSizes = maximumSizes;
        this.alternateMaximumSizes = alternateMaximumSizes;
        this.ultraMaximumSizes = ultraMaximumSizes;
        this.highSpeedSizes = highSpeedSizes;
    }
}
