package cameraimpl;

import java.util.LinkedHashMap;

/** The specs chosen for new configs and for attached surfaces, and the highest frame rate they allow together. */
public final class SpecsResult {

    public final LinkedHashMap newConfigSpecs;
    public final LinkedHashMap attachedSpecs;
    public final int maxFrameRate;

    public SpecsResult(LinkedHashMap newConfigSpecs, LinkedHashMap attachedSpecs, int maxFrameRate) {
        this.newConfigSpecs = newConfigSpecs;
        this.attachedSpecs = attachedSpecs;
        this.maxFrameRate = maxFrameRate;
    }
}
