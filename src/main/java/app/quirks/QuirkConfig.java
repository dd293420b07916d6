package app.quirks;

import java.util.Collections;
import java.util.Set;

/** Quirk settings: quirks forced on or off, and whether the device's own quirks are honoured. */
public final class QuirkConfig {

    /** Device quirks honoured, nothing forced. */
    public static final QuirkConfig DEFAULT = new QuirkConfig(true, Collections.emptySet(), Collections.emptySet());

    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class<?>> forceEnabled;
    public final Set<Class<?>> forceDisabled;

    public QuirkConfig(boolean enabledWhenDeviceHasQuirk, Set<Class<?>> forceEnabled, Set<Class<?>> forceDisabled) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabled = forceEnabled;
        this.forceDisabled = forceDisabled;
    }

    /** Forced off beats forced on; otherwise the device's flag counts when device quirks are honoured. */
    public boolean shouldEnable(Class<?> quirkClass, boolean deviceHasQuirk) {
        if (forceDisabled.contains(quirkClass)) return false;
        if (forceEnabled.contains(quirkClass)) return true;
        return enabledWhenDeviceHasQuirk && deviceHasQuirk;
    }
}
