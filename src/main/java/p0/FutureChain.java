package p0;

/** A future chain; V is its completer once attached. */
public class FutureChain {

    public d1.Completer V;
}
