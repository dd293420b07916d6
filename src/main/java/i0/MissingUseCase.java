package i0;

/** The feature needs one of the requiredUseCases, and none of them is asked for. */
public class MissingUseCase extends FeatureGroupResult {

    public final String requiredUseCases;
    public final f0.GroupableFeature feature;

    public MissingUseCase(String a, f0.GroupableFeature b) {
        this.requiredUseCases = a;
        this.feature = b;
    }
}
