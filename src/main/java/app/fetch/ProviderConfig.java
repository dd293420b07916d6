package app.fetch;

import java.util.HashMap;
import java.util.Map;

/** The provider sessions that can be switched to, by name. */
public final class ProviderConfig {

    public final Map<String, ProviderSession> sessions = new HashMap<>();
}
