package j2;

/** A period of a timeline, filled by {@link u0_2#g}: its uid, window index and position in the window (ms). */
public final class s0_2 {

    public Object a;
    public int c;
    public long e;
}
