package audio;

/** Three values that their reader interprets by role. */
public final class ValueTriple {
    public Object first;
    public Object second;
    public Object third;
}
