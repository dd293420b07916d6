package e0;

import android.graphics.Rect;

/** Transformation info of a surface: its crop rect, rotation in degrees and target rotation. */
public final class TransformationInfo {

    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;

    public TransformationInfo(Rect crop, int rotationDegrees, int targetRotation) {
        this.cropRect = crop;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }
}
