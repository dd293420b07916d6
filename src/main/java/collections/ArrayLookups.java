/*
 * Linear search that returns true at the first element equal to value, and false for an empty
 * array.
 */
package collections;

public final class ArrayLookups {

    public static boolean contains(int value, int[] array) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
