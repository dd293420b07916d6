package h8;

import java.util.List;

/** Feature group checks. */
public final class FeatureGroupValidator {

    /**
     * Checks that the session's use cases (config.g_2) give every feature of the group the use
     * case it needs; throws q0.UnsupportedCombinationException naming what is missing.
     */
    public static void a(k0.CameraCharacteristicsInfo camera, a5.SessionConfig config, g0.FeatureGroup group) throws q0.UnsupportedCombinationException {
        for (Object feature : group.features) {
            i0.MissingUseCase missing = app.camera2.ObjectWrapper.checkFeatureCombination(
                    (f0.GroupableFeature) feature, (List<e0.UseCase>) config.g_2);
            if (missing != null) {
                throw new q0.UnsupportedCombinationException(feature + " needs " + missing.requiredUseCases);
            }
        }
    }
}
