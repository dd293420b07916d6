package cameraimpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Gives the options of a use-case config by capture type; EMPTY gives none. */
public class ConfigFactory {

    public static final ConfigFactory EMPTY = new ConfigFactory(Collections.emptyMap());

    public final Map<Integer, Map<Object, Object>> optionsByType;

    public ConfigFactory(Map<Integer, Map<Object, Object>> optionsByType) {
        this.optionsByType = optionsByType;
    }

    /** A new config, so callers may add to it. */
    public UseCaseConfig getConfig(int captureType) {
        Map<Object, Object> options = optionsByType.get(captureType);
        return new UseCaseConfig(options == null ? new HashMap<>() : new HashMap<>(options));
    }
}
