package app.text;

/** String tests. */
public final class QuoteStrings {

    /** True when haystack contains needle; case is ignored only when ignoreCase is set. */
    public static boolean contains(String haystack, String needle, boolean ignoreCase) {
        if (!ignoreCase) return haystack.contains(needle);
        return haystack.toLowerCase(java.util.Locale.ROOT).contains(needle.toLowerCase(java.util.Locale.ROOT));
    }
}
