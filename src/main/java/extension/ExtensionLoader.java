package extension;

import java.lang.reflect.Constructor;

/** Loads an optional extension class by name and gives its constructor. */
public final class ExtensionLoader {
    public final String className;
    public final Class[] parameterTypes;

    public ExtensionLoader(String className, Class... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    /** Throws ClassNotFoundException when the extension is absent. */
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }

    public static void throwUnexpected() {
        throw new IllegalStateException("unexpected");
    }

    public static void throwUnreachable() {
        throw new IllegalStateException("unreachable");
    }
}
