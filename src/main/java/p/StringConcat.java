/*
 * Builds strings by plain concatenation in argument order. For example, g(5, "id") gives "id5".
 */
package p;

/** String joins. */
public final class StringConcat {

    public static String g(int number, String prefix) {
        return prefix + number;
    }

    public static String h(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The second argument is turned into text with String.valueOf, so a null argument appears as
     * "null".
     */
    public static String l(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
