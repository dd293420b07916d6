/*
 * Records one surface of an already attached use case: the constructor stores each of its ten
 * arguments in a final field, with no checks or copies, so readers see them exactly as given.
 */
package cameraimpl;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;

import usecase.DynamicRange;

/** A surface of an already attached use case, as the resolution of new use cases must keep it. */
public final class AttachedSurfaceInfo {

    public final SurfaceConfig surfaceConfig;
    public final int imageFormat;
    public final Size size;
    public final DynamicRange dynamicRange;
    /**
     * The caller's list is kept by reference, so later changes made through that list show up in
     * this record too.
     */
    public final ArrayList captureTypes;
    public final FormatHolder implementationOptions;
    public final int sessionType;
    public final Range targetFrameRate;
    public final boolean strictFrameRate;
    public final int rotation;

    /**
     * Null is accepted for every object argument, since no field is validated here.
     */
    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int imageFormat, Size size, DynamicRange dynamicRange, ArrayList captureTypes, FormatHolder implementationOptions, int sessionType, Range targetFrameRate, boolean strictFrameRate, int rotation) {
        this.surfaceConfig = surfaceConfig;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.implementationOptions = implementationOptions;
        this.sessionType = sessionType;
        this.targetFrameRate = targetFrameRate;
        this.strictFrameRate = strictFrameRate;
        this.rotation = rotation;
    }
}
