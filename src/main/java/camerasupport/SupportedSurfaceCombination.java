/*
 * Decides whether a list of surfaces fits one of a camera's guaranteed stream combinations, and
 * picks sizes for new use-case configs that keep the list fitting. resolveSpecs seeds the list
 * with the attached surfaces. pick then tries each config's candidate sizes in priority order: it
 * classes each candidate with transformSurfaceConfig against the cached SurfaceSizeDefinition,
 * tests the growing list with isSupported, and backtracks on failure. The slowest frame rate any
 * chosen surface allows becomes the result's maxFrameRate. applyFeatureSettings and
 * intersectFrameRates are separate checks, on features and on frame-rate targets.
 */
package camerasupport;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cameraimpl.AttachedSurfaceInfo;
import cameraimpl.CameraInfoInternal;
import cameraimpl.SpecsResult;
import cameraimpl.StreamSpec;
import cameraimpl.StreamUseCase;
import cameraimpl.SurfaceConfig;
import cameraimpl.SurfaceSizeDefinition;
import cameraimpl.UseCaseConfig;
import capture.DisplaySizes;
import characteristics.CameraMetadataImpl;
import highspeed.HighSpeedResolver;
import usecase.DynamicRange;

/** One camera's guaranteed stream combinations, and the choice of sizes that keeps a use-case set within them. */
public final class SupportedSurfaceCombination {

    // Slots as {type, size class} pairs (types 0 PRIV, 1 YUV, 2 JPEG, 3 JPEG_R; classes 1 PREVIEW, 3 MAXIMUM).
    private static final int[][] COMBINATIONS = {
        {0, 3}, {1, 3}, {2, 3}, {3, 3},
        {0, 1, 2, 3}, {1, 1, 2, 3}, {0, 1, 0, 1}, {0, 1, 1, 1}, {0, 1, 3, 3},
        {0, 1, 1, 1, 2, 3},
    };
    // A high-speed session takes one or two PRIV surfaces.
    private static final int[][] HIGH_SPEED_COMBINATIONS = {{0, 3}, {0, 3, 0, 3}};

    public final CameraInfoInternal camera;
    public final DisplaySizes displaySizes;
    public final HighSpeedResolver highSpeedResolver;
    public final DynamicRangeResolver dynamicRangeResolver;
    public final boolean previewStabilizationSupported;
    /**
     * Null until getSizeDefinition first needs it; refreshSizeDefinition replaces it with freshly
     * read output sizes.
     */
    public SurfaceSizeDefinition sizeDefinition;

    public SupportedSurfaceCombination(Context context, CameraInfoInternal camera) {
        this.camera = camera;
        this.displaySizes = new DisplaySizes(context);
        this.highSpeedResolver = new HighSpeedResolver(camera);
        this.dynamicRangeResolver = new DynamicRangeResolver(camera);
        // A camera reporting no stabilization modes gives null here, which contains treats as not
        // listed, so the flag is false.
        int[] modes = (int[]) ((CameraMetadataImpl) camera.metadata).get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        this.previewStabilizationSupported = contains(modes, CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION);
    }

    /**
     * Also used by DynamicRangeResolver. A camera without a capability list counts as having none.
     */
    static boolean hasCapability(CameraInfoInternal camera, int capability) {
        return contains((int[]) ((CameraMetadataImpl) camera.metadata).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES), capability);
    }

    private static boolean contains(int[] values, int value) {
        if (values != null) {
            for (int v : values) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Classes a surface of this format and size for the combination table. */
    public SurfaceConfig transformSurfaceConfig(int cameraMode, int imageFormat, Size size, StreamUseCase streamUseCase) {
        // Types follow the table's codes. Any format other than JPEG, YUV_420_888 and JPEG_R,
        // PRIVATE included, is 0 (PRIV).
        int type = imageFormat == ImageFormat.JPEG ? 2 : imageFormat == ImageFormat.YUV_420_888 ? 1 : imageFormat == ImageFormat.JPEG_R ? 3 : 0;
        SurfaceSizeDefinition definition = getSizeDefinition();
        // Widened to long before multiplying so the area cannot overflow int.
        long area = (long) size.getWidth() * size.getHeight();
        Size maximum = (Size) definition.maximumSizes.get(imageFormat);
        int sizeClass;
        // Example: with the 640x480 bound and a 1920x1080 preview cap, 1280x720 has 921,600
        // pixels. That is above 307,200 but not above 2,073,600, so it is class 1 (PREVIEW).
        if (area <= area(definition.analysisSize)) {
            sizeClass = 0;
        } else if (area <= area(definition.previewSize)) {
            sizeClass = 1;
        } else if (area <= area(definition.recordSize)) {
            sizeClass = 2;
        } else if (maximum != null && area <= area(maximum)) {
            sizeClass = 3;
        } else {
            sizeClass = 4;
        }
        return new SurfaceConfig(type, sizeClass, streamUseCase);
    }

    private static long area(Size size) {
        return (long) size.getWidth() * size.getHeight();
    }

    /** Rebuilds the size classes' bounds: VGA, the display-capped preview, 1080p record, each format's largest output. */
    public void refreshSizeDefinition() {
        // Only formats the camera outputs get an entry, keyed by the ImageFormat constant.
        LinkedHashMap maximumSizes = new LinkedHashMap();
        Size recordSize = new Size(1920, 1080);
        for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, ImageFormat.JPEG, ImageFormat.JPEG_R}) {
            Size largest = null;
            for (Size size : camera.getOutputSizes(format)) {
                // Largest by area; on equal area the first listed size stays.
                if (largest == null || area(size) > area(largest)) {
                    largest = size;
                }
            }
            if (largest != null) {
                maximumSizes.put(format, largest);
            }
        }
        // The preview cap comes from DisplaySizes, which keeps its first computed value, so a
        // refresh rereads output sizes but not the display. The other maps stay empty because
        // transformSurfaceConfig reads none of them.
        sizeDefinition = new SurfaceSizeDefinition(new Size(640, 480), new LinkedHashMap(), displaySizes.getPreviewSize(), new LinkedHashMap(), recordSize, maximumSizes, new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap());
    }

    /**
     * Later calls return the same object until refreshSizeDefinition runs again.
     */
    public SurfaceSizeDefinition getSizeDefinition() {
        if (sizeDefinition == null) {
            refreshSizeDefinition();
        }
        return sizeDefinition;
    }

    /** Refuses settings the camera cannot meet: 10-bit output, a high-speed session, Ultra HDR. */
    public void applyFeatureSettings(FeatureSettings settings) {
        // The checks run in this order, so a set that fails several reports the bit-depth one. A
        // set that passes returns with nothing changed.
        if (settings.requiredMaxBitDepth == 10 && !hasCapability(camera, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT)) {
            throw new IllegalArgumentException("The camera does not support 10-bit output");
        }
        if (settings.isHighSpeedOn && !hasCapability(camera, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO)) {
            throw new IllegalArgumentException("The camera does not support high-speed sessions");
        }
        // Ultra HDR counts as supported when the camera lists any JPEG_R output size.
        if (settings.isUltraHdrOn && camera.getOutputSizes(ImageFormat.JPEG_R).length == 0) {
            throw new IllegalArgumentException("The camera does not output Ultra HDR");
        }
    }

    /**
     * Picks a size for each new config, in priority order, taking the first candidates that keep
     * the attached and picked surfaces within a guaranteed combination.
     */
    public SpecsResult resolveSpecs(FeatureSettings settings, ArrayList attachedInfos, LinkedHashMap configToSizes, List newConfigs, ArrayList orderedIndices, LinkedHashMap dynamicRanges) {
        // Attached surfaces go in first and stay in the list, so every candidate must fit
        // alongside them.
        List<SurfaceConfig> surfaces = new ArrayList<>();
        // Starts unbounded and drops to the slowest surface's rate. With no surfaces, or no known
        // durations, it stays Integer.MAX_VALUE.
        int maxFrameRate = Integer.MAX_VALUE;
        LinkedHashMap attachedSpecs = new LinkedHashMap();
        for (Object item : attachedInfos) {
            AttachedSurfaceInfo info = (AttachedSurfaceInfo) item;
            surfaces.add(info.surfaceConfig);
            maxFrameRate = Math.min(maxFrameRate, maxFrameRate(info.imageFormat, info.size));
            attachedSpecs.put(info, new StreamSpec(info.size, info.dynamicRange, info.implementationOptions));
        }
        // Indexed like newConfigs; pick fills only the positions named in orderedIndices.
        Size[] picked = new Size[newConfigs.size()];
        if (!pick(settings, surfaces, configToSizes, newConfigs, orderedIndices, 0, picked)) {
            throw new IllegalArgumentException("No supported surface combination is found for camera " + camera.getCameraId());
        }
        // These rates use the picked sizes, so this loop must follow pick.
        for (Object index : orderedIndices) {
            maxFrameRate = Math.min(maxFrameRate, maxFrameRate(((UseCaseConfig) newConfigs.get((Integer) index)).getInputFormat(), picked[(Integer) index]));
        }
        LinkedHashMap newSpecs = new LinkedHashMap();
        for (int i = 0; i < picked.length; i++) {
            Object config = newConfigs.get(i);
            // Ranges are looked up by config object, as DynamicRangeResolver keyed them.
            newSpecs.put(config, new StreamSpec(picked[i], (DynamicRange) dynamicRanges.get(config), null));
        }
        return new SpecsResult(newSpecs, attachedSpecs, maxFrameRate);
    }

    // Sizes the configs from position on, each trying its candidates in order; a config that finds
    // none sends the one before it on to its next candidate.
    private boolean pick(FeatureSettings settings, List<SurfaceConfig> surfaces, LinkedHashMap configToSizes, List newConfigs, ArrayList orderedIndices, int position, Size[] picked) {
        // Every config has a size, so the current list is accepted.
        if (position == orderedIndices.size()) {
            return true;
        }
        int index = (Integer) orderedIndices.get(position);
        UseCaseConfig config = (UseCaseConfig) newConfigs.get(index);
        // Candidates are tried in list order, so an earlier size wins whenever it fits.
        for (Object candidate : (List) configToSizes.get(config)) {
            // The candidate is added before the test, so isSupported judges the whole set,
            // attached surfaces included.
            surfaces.add(transformSurfaceConfig(settings.cameraMode, config.getInputFormat(), (Size) candidate, config.getStreamUseCase()));
            // Example: with a PRIV class-1 surface attached, a class-3 YUV candidate fits no
            // combination, because {0,1,1,1} only allows YUV up to PREVIEW. A class-1 YUV
            // candidate is then tried next.
            if (isSupported(surfaces, settings.isHighSpeedOn ? HIGH_SPEED_COMBINATIONS : COMBINATIONS) && pick(settings, surfaces, configToSizes, newConfigs, orderedIndices, position + 1, picked)) {
                // The size is recorded only once every later config has also found a fit.
                picked[index] = (Size) candidate;
                return true;
            }
            // Removes the failed candidate, so on a false return the caller's list is as it was on
            // entry.
            surfaces.remove(surfaces.size() - 1);
        }
        return false;
    }

    /** The frame rate the camera reaches at this size, from its minimum frame duration; unbounded when unknown. */
    private int maxFrameRate(int format, Size size) {
        // The minimum frame duration is in nanoseconds: 33,333,333 ns gives 1,000,000,000 /
        // 33,333,333 = 30 fps.
        StreamConfigurationMap map = (StreamConfigurationMap) ((CameraMetadataImpl) camera.metadata).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        try {
            // A missing map or a zero duration counts as no limit.
            long duration = map == null ? 0 : map.getOutputMinFrameDuration(format, size);
            return duration > 0 ? (int) (1_000_000_000L / duration) : Integer.MAX_VALUE;
        } catch (IllegalArgumentException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * The set is supported when it fits at least one combination; an empty set fits the first one.
     */
    private static boolean isSupported(List<SurfaceConfig> surfaces, int[][] combinations) {
        for (int[] slots : combinations) {
            // Slots come in pairs, so slots.length / 2 is the slot count. Each combination gets a
            // fresh used array.
            if (fitsFrom(surfaces, 0, slots, new boolean[slots.length / 2])) {
                return true;
            }
        }
        return false;
    }

    // Gives each surface from index on its own slot, trying every free slot it fits.
    private static boolean fitsFrom(List<SurfaceConfig> surfaces, int index, int[] slots, boolean[] used) {
        // Every surface has a slot. Leftover slots are allowed, so fewer surfaces than slots still
        // fit.
        if (index == surfaces.size()) {
            return true;
        }
        // Trying every free slot, not just the first that fits, lets a surface move to a larger
        // slot when a later surface needs the one it took.
        for (int slot = 0; slot < used.length; slot++) {
            if (!used[slot] && surfaces.get(index).fits(new SurfaceConfig(slots[2 * slot], slots[2 * slot + 1], null))) {
                used[slot] = true;
                if (fitsFrom(surfaces, index + 1, slots, used)) {
                    return true;
                }
                // Frees the slot so this surface can try the next one.
                used[slot] = false;
            }
        }
        return false;
    }

    /**
     * The range two targets share. An unspecified (0, 0) side gives the other; ranges that do not
     * meet keep b, the range settled so far, unless the frame rate is strict.
     */
    public static Range intersectFrameRates(Range a, Range b, boolean strict) {
        if (StreamSpec.FRAME_RATE_UNSPECIFIED.equals(a)) {
            return b;
        }
        if (StreamSpec.FRAME_RATE_UNSPECIFIED.equals(b)) {
            return a;
        }
        // Example: (15, 30) and (24, 60) give (24, 30). (15, 20) and (30, 60) do not meet, so
        // unless strict the result is (30, 60), the second argument.
        try {
            return a.intersect(b);
        } catch (IllegalArgumentException e) {
            if (strict) {
                throw new IllegalArgumentException("Target frame rates " + a + " and " + b + " do not overlap");
            }
            return b;
        }
    }
}
