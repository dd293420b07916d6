/*
 * Builds one string from any iterable of parts, putting the separator between neighbours.
 */
package text;

/** Joins parts with a separator (kind 1). */
public final class UriEncoder {
    public final String separator;

    public UriEncoder(String separator, int kind) {
        this.separator = separator;
    }

    /**
     * Example with separator "/": parts a, b, c give "a/b/c"; an empty iterable gives ""; a null
     * part throws NullPointerException.
     */
    public String join(Iterable parts) {
        StringBuilder joined = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                joined.append(separator);
            }
            joined.append(part.toString());
            first = false;
        }
        return joined.toString();
    }
}
