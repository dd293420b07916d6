package app.quirks;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to a camera, in the order they were found. */
public final class QuirkRegistry {

    public final List<Object> quirks;

    public QuirkRegistry(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of that class, or null when it does not apply. */
    public Object get(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) return quirk;
        }
        return null;
    }

    /** The quirks' simple class names joined by " | ". */
    public static String describe(QuirkRegistry registry) {
        StringBuilder text = new StringBuilder();
        for (Object quirk : registry.quirks) {
            if (text.length() > 0) text.append(" | ");
            text.append(quirk.getClass().getSimpleName());
        }
        return text.toString();
    }
}
