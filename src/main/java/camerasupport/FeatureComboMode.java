package camerasupport;

/** Whether stream specs are resolved with the camera's feature-combination query, or without it first. */
public enum FeatureComboMode {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
}
