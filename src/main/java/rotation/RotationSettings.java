package rotation;

/** A camera's rotation settings. */
public class RotationSettings {
}
