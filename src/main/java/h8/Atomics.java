package h8;

/** Makes atomic values. */
public final class Atomics {

    public static mb.a_2 a(boolean initial) {
        return new mb.a_2(initial);
    }

    public static mb.b_2 b(int initial) {
        return new mb.b_2(initial);
    }
}
