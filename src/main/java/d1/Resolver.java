package d1;

/** Attaches the completer of a new future; returns the future's tag. */
public interface Resolver {

    Object K(Completer completer);
}
