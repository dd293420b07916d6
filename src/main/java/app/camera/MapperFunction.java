/*
 * Maps one argument according to kind. Kind 0 turns a value into text, joining arrays through
 * nested kind 0 mappers. Kinds 7 and 8 build a column-and-direction term, and kind 12 a media_type
 * condition. Kinds 6, 9, 10 and 11 return "?". The other kinds check the argument's type and
 * return Unit, a void result, a capture type, a dispatcher or TRUE.
 */
package app.camera;

import e0.UseCase;

import java.util.List;
import java.util.Map;

import x.i1_2;

public final class MapperFunction implements bb.UnaryFunction {
    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Nested arrays recurse, because each element goes through a new kind 0 mapper.
                // Non-arrays, including null, go through String.valueOf.
                return arg instanceof Object[]
                        ? oa.ArrayJoiner.m((Object[]) arg, new MapperFunction(0), 25)
                        : String.valueOf(arg);
            case 1:
                ((List<?>) arg).getClass();
                return unit;
            case 2:
                Void unused = (Void) arg;
                return a1.VoidResult.INSTANCE;
            case 3:
                UseCase h2 = (UseCase) arg;
                h2.getClass();
                // Throws NullPointerException on a null use case; otherwise returns its
                // captureType.
                return h2.captureType;
            case 4:
                ra.CoroutineContextElement e = (ra.CoroutineContextElement) arg;
                // Returns null for any element that is not an nb.DelegatingDispatcher.
                return (e instanceof nb.DelegatingDispatcher) ? (nb.DelegatingDispatcher) e : null;
            case 5:
                i1_2 i = (i1_2) arg;
                i.getClass();
                return unit;
            case 6:
                ((String) arg).getClass();
                return "?";
            case 7: {
                w6.SortOrder sortInfo = (w6.SortOrder) arg;
                sortInfo.getClass();
                // The direction is lower case here: asc when b is true, otherwise desc. a, a space
                // and the word are then passed to StringConcat.k.
                String order = sortInfo.b ? "asc" : "desc";
                return p.StringConcat.k(sortInfo.a, " ", order);
            }
            case 8: {
                ((Map<?, ?>) arg).getClass();
                // Both "column" and "isAsc" must be present. A missing key throws
                // NullPointerException, and isAsc must be a Boolean. The direction is upper case
                // here.
                Object column = ((Map<?, ?>) arg).get("column");
                column.getClass();
                String column1 = (String) column;
                Object isAsc = ((Map<?, ?>) arg).get("isAsc");
                isAsc.getClass();
                String order = (Boolean) isAsc ? "ASC" : "DESC";
                return p.StringConcat.k(column1, " ", order);
            }
            case 9:
                ((String) arg).getClass();
                return "?";
            case 10:
                ((String) arg).getClass();
                return "?";
            case 11: {
                String input = (String) arg;
                x6.QueryOperation op = x6.QueryOperations.a;
                input.getClass();
                return "?";
            }
            case 12:
                return p.StringConcat.g((Integer) arg, "media_type = ");
            case 13: {
                na.Result result = (na.Result) arg;
                return unit;
            }
            // Any kind above 13 expects Unit and returns TRUE.
            default: {
                ((kotlin.Unit) arg).getClass();
                return Boolean.TRUE;
            }
        }
    }
}
