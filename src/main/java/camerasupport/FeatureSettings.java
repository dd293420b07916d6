/*
 * Carries, unchanged once built, the features a use-case set asks the camera for.
 * SupportedSurfaceCombination checks the bit depth, high-speed and Ultra HDR flags against the
 * camera's capabilities, and picks its combination table from isHighSpeedOn. copy is the only way
 * to vary fields, and it only changes the feature-combination query flag and the target range.
 */
package camerasupport;

import android.util.Range;

import stabilization.StabilizationMode;

/** The features a use-case set needs from the camera. */
public final class FeatureSettings {

    public final int cameraMode;
    /**
     * applyFeatureSettings refuses a value of 10 when the camera lacks the 10-bit dynamic range
     * capability.
     */
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final StabilizationMode stabilization;
    public final boolean isUltraHdrOn;
    /**
     * When set, resolveSpecs only accepts the high-speed table of one or two PRIV surfaces, and
     * the camera must list constrained high-speed video.
     */
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean hasVideoCapture, StabilizationMode stabilization, boolean isUltraHdrOn, boolean isHighSpeedOn, boolean isFeatureComboInvocation, boolean requiresFeatureComboQuery, Range targetFpsRange, boolean isStrictFpsRequired) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.stabilization = stabilization;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * A copy with fields 7 (requiresFeatureComboQuery) and 8 (targetFpsRange) taken from the
     * arguments unless their bit in keep is set; a set bit keeps the source's field.
     */
    public static FeatureSettings copy(FeatureSettings src, boolean requiresFeatureComboQuery, Range targetFpsRange, int keep) {
        // For example, keep = 128 keeps the source's query flag but takes targetFpsRange from the
        // argument. keep = 384 sets both bits and copies the source whole. Other bits change
        // nothing.
        return new FeatureSettings(src.cameraMode, src.requiredMaxBitDepth, src.hasVideoCapture, src.stabilization, src.isUltraHdrOn, src.isHighSpeedOn, src.isFeatureComboInvocation,
                (keep & 128) != 0 ? src.requiresFeatureComboQuery : requiresFeatureComboQuery,
                (keep & 256) != 0 ? src.targetFpsRange : targetFpsRange,
                src.isStrictFpsRequired);
    }
}
