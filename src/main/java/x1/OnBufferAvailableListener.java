package x1;

/** Told when the codec makes a buffer available. */
public interface OnBufferAvailableListener {

    /** An input buffer is available. */
    void a();

    /** An output buffer is available. */
    void b();
}
