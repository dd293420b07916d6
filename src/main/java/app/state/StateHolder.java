package app.state;

import java.util.HashMap;
import java.util.Map;

/** The synced state: values by key. */
public final class StateHolder {

    public final Map<String, Object> values = new HashMap<>();
}
