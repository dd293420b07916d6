package p;

/** The close action of a kind 0 CodecWrapper. */
public interface CloseAction {

    void close();
}
