package p;

/** The close action of a kind 0 CodecWrapper. */
public interface i0_2 {

    void a();
}
