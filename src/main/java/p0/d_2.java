package p0;

/** A future chain; V is its completer once attached. */
public class d_2 {

    public d1.Completer V;
}
