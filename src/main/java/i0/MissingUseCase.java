package i0;

/** Feature b needs one of the use cases a, and none of them is asked for. */
public class MissingUseCase extends FeatureGroupResult {

    public final String a;
    public final f0.GroupableFeature b;

    public MissingUseCase(String a, f0.GroupableFeature b) {
        this.a = a;
        this.b = b;
    }
}
