package e0;

import android.graphics.Rect;

/** Transformation info of a surface: its crop rect, rotation in degrees and target rotation. */
public final class TransformationInfo {

    public final Rect a;
    public final int b;
    public final int c;

    public TransformationInfo(Rect crop, int rotationDegrees, int targetRotation) {
        this.a = crop;
        this.b = rotationDegrees;
        this.c = targetRotation;
    }
}
