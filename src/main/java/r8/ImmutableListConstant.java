package r8;

/** A constant shared by the immutable lists. */
public final class ImmutableListConstant {
}
