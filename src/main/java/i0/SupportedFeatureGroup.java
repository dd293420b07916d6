/*
 * Carries the feature group the camera was found to support.
 */
package i0;

/** The camera supports featureGroup. */
public class SupportedFeatureGroup extends FeatureGroupResult {

    public final g0.FeatureGroup featureGroup;

    public SupportedFeatureGroup(g0.FeatureGroup a) {
        this.featureGroup = a;
    }
}
