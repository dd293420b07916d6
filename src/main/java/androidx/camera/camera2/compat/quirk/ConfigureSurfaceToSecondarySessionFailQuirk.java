package androidx.camera.camera2.compat.quirk;

/** A surface given to one session cannot be configured into a second one. */
public final class ConfigureSurfaceToSecondarySessionFailQuirk {
}
