package cameraimpl;

import java.util.Map;

/** A set of options, each looked up by its key with a default. */
public class ReadableConfig {

    public final Map<Object, Object> options;

    public ReadableConfig(Map<Object, Object> options) {
        this.options = options;
    }

    public Object retrieveOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}
