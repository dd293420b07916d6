package f0;

/** A camera feature that can be asked for as part of a group. */
public abstract class GroupableFeature {

    /** The feature's type. */
    public abstract h0.FeatureType a();

    /** Whether the camera supports this feature alone in the session. */
    public abstract boolean b(a5.SessionConfig config, k0.CameraCharacteristicsInfo camera);
}
