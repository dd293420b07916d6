package o9;

/** A provider that can stand in for another. */
public interface b_2 extends ma.a_2 {
}
