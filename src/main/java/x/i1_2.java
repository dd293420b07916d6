package x;

/** An event whose value is not read. */
public final class i1_2 {
}
