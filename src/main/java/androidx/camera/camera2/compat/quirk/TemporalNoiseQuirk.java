package androidx.camera.camera2.compat.quirk;

/** The front camera shows temporal noise unless noise reduction is set. */
public final class TemporalNoiseQuirk {
}
