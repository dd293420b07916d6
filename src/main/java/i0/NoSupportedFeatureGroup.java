package i0;

/** No group the camera supports was found. */
public class NoSupportedFeatureGroup extends FeatureGroupResult {

    public static final NoSupportedFeatureGroup a = new NoSupportedFeatureGroup();

    private NoSupportedFeatureGroup() {
    }
}
