/*
 * Checks MapperFunction, whose int kind picks one of several unrelated mappings: rendering values
 * as text, building SQL selection and sort fragments, and small callbacks that return Unit, pass a
 * value through or map to a constant.
 */
package app.camera;

import static org.junit.Assert.*;

import java.util.*;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapperFunctionTest {

    @Test public void rendersNestedArraysAndOtherValues() {
        MapperFunction render = new MapperFunction(0);
        // Nested arrays are rendered recursively, and a null element comes out as "null".
        assertEquals("[x, [1, 2], null]", render.a(new Object[] {"x", new Object[] {1, 2}, null}));
        assertEquals("42", render.a(42));
    }

    @Test public void sqlFragments() {
        // Each of these kinds maps any value to a "?" placeholder. Kind 11 still rejects null.
        for (int kind : new int[] {6, 9, 10, 11}) {
            assertEquals("?", new MapperFunction(kind).a("img_01"));
        }
        assertThrows(NullPointerException.class, () -> new MapperFunction(11).a(null));
        // The SortOrder form gives a lowercase "desc", while the map form gives an uppercase
        // "ASC".
        assertEquals("date_added desc", new MapperFunction(7).a(new w6.SortOrder("date_added", false)));
        assertEquals("title ASC", new MapperFunction(8).a(Map.of("column", "title", "isAsc", true)));
        // A map without isAsc throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new MapperFunction(8).a(Map.of("column", "title")));
        assertEquals("media_type = 1", new MapperFunction(12).a(1));
    }

    /**
     * A context element keyed as CoroutineName. Kind 4 returns a dispatcher it is given, and null
     * for this element.
     */
    static final class Named extends AbstractCoroutineContextElement implements ra.CoroutineContextElement {
        Named() { super(CoroutineName.Key); }
    }

    @Test public void callbacks() {
        assertSame(kotlin.Unit.INSTANCE, new MapperFunction(1).a(List.of()));
        assertSame(kotlin.Unit.INSTANCE, new MapperFunction(5).a(new x.i1_2()));
        assertSame(kotlin.Unit.INSTANCE, new MapperFunction(13).a(null));
        e0.UseCase useCase = new e0.UseCase();
        useCase.captureType = "config";
        assertEquals("config", new MapperFunction(3).a(useCase));
        nb.DelegatingDispatcher dispatcher = new nb.DelegatingDispatcher(Dispatchers.getUnconfined());
        assertSame(dispatcher, new MapperFunction(4).a(dispatcher));
        assertNull(new MapperFunction(4).a(new Named()));
        assertSame(a1.VoidResult.INSTANCE, new MapperFunction(2).a(null));
        // Kind 14 maps Unit to true and rejects null.
        assertEquals(Boolean.TRUE, new MapperFunction(14).a(kotlin.Unit.INSTANCE));
        assertThrows(NullPointerException.class, () -> new MapperFunction(14).a(null));
    }
}
