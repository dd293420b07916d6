package r8;

/** An iterator over no elements, shared by the empty immutable list. */
public final class d0_2 {
}
