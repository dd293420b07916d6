package cameraimpl;

/**
 * A surface as the guaranteed stream combinations see it: its type (0 PRIV, 1 YUV, 2 JPEG, 3 JPEG_R)
 * and its size class (0 VGA, 1 PREVIEW, 2 RECORD, 3 MAXIMUM, 4 too large).
 */
public final class SurfaceConfig {

    public final int type;
    public final int sizeClass;
    public final StreamUseCase streamUseCase;

    public SurfaceConfig(int type, int sizeClass, StreamUseCase streamUseCase) {
        this.type = type;
        this.sizeClass = sizeClass;
        this.streamUseCase = streamUseCase;
    }

    /** Whether this surface fits a combination's slot: the same type, a size class no larger. */
    public boolean fits(SurfaceConfig slot) {
        return type == slot.type && sizeClass <= slot.sizeClass;
    }
}
