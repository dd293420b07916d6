/*
 * Builds messages by string concatenation; a null argument prints as "null".
 */
package app.support;

/** Message building. */
public final class Texts {

    /**
     * Example: concat(3, "n=", "!") gives "n=3!".
     */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String prefixed(String value, String prefix) {
        return prefix + value;
    }
}
