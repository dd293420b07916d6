package d1;

/** Attaches the completer of a new future; returns the future's tag. */
public interface j_2 {

    Object K(i completer);
}
