package i0;

/** The outcome of resolving a feature group. */
public abstract class FeatureGroupResult {
}
