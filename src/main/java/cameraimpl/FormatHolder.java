package cameraimpl;

import java.util.Map;

/** The implementation options of a stream spec. */
public final class FormatHolder extends ReadableConfig {

    public FormatHolder(Map<Object, Object> options) {
        super(options);
    }
}
