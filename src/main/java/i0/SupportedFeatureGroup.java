package i0;

/** The camera supports group a. */
public class SupportedFeatureGroup extends FeatureGroupResult {

    public final g0.FeatureGroup a;

    public SupportedFeatureGroup(g0.FeatureGroup a) {
        this.a = a;
    }
}
