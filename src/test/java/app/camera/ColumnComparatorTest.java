/*
 * Checks that ColumnComparator orders kotlin Pairs by their first element as a string, with a null
 * first element sorted before every name, and that a first element that is not a string throws
 * ClassCastException.
 */
package app.camera;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnComparatorTest {

    @Test public void ordersPairsByNameWithNullFirst() {
        ColumnComparator byName = new ColumnComparator();
        // compare returns exactly 1, not just some positive number, when the first name sorts
        // later.
        assertEquals(1, byName.compare(new kotlin.Pair("b", 1), new kotlin.Pair("a", 2)));
        List<kotlin.Pair> rows = new ArrayList<>(Arrays.asList(
                new kotlin.Pair("lens", 1), new kotlin.Pair(null, 2), new kotlin.Pair("flash", 3)));
        rows.sort(byName);
        assertEquals(Arrays.asList(2, 3, 1), Arrays.asList(rows.get(0).getSecond(), rows.get(1).getSecond(), rows.get(2).getSecond()));
        assertThrows(ClassCastException.class, () -> byName.compare(new kotlin.Pair(7, 1), new kotlin.Pair("a", 2)));
    }
}
