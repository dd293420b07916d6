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
        assertEquals(1, byName.compare(new na.f_2("b", 1), new na.f_2("a", 2)));
        List<na.f_2> rows = new ArrayList<>(Arrays.asList(
                new na.f_2("lens", 1), new na.f_2(null, 2), new na.f_2("flash", 3)));
        rows.sort(byName);
        assertEquals(Arrays.asList(2, 3, 1), Arrays.asList(rows.get(0).V, rows.get(1).V, rows.get(2).V));
        assertThrows(ClassCastException.class, () -> byName.compare(new na.f_2(7, 1), new na.f_2("a", 2)));
    }
}
