package resolution;

import java.util.LinkedHashMap;

/** The stream spec of every use case, and the highest frame rate the set allows. */
public final class ResolutionResult {

    public final int maxFrameRate;
    public final LinkedHashMap specs;

    public ResolutionResult(int maxFrameRate, LinkedHashMap specs) {
        this.maxFrameRate = maxFrameRate;
        this.specs = specs;
    }
}
