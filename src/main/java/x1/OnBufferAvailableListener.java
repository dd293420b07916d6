package x1;

/** Told when the codec makes a buffer available. */
public interface OnBufferAvailableListener {

    /** An input buffer is available. */
    void onInputBufferAvailable();

    /** An output buffer is available. */
    void onOutputBufferAvailable();
}
