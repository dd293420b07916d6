/*
 * Copies the array's items into a new, growable ArrayList in array order.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListBuilders {

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
