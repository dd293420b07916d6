package j2;

/** A period of a timeline, filled by {@link Timeline#g}: its uid, window index and position in the window (ms). */
public final class Period {

    public Object uid;
    public int windowIndex;
    public long e;
}
