package audioproc;

import java.nio.ByteBuffer;

/** The speed and pitch stage; its owner sets it up. */
public final class SonicProcessor implements AudioProcessor {
    public float speed;
    public float pitch;
    public AudioFormatSpec pendingInputFormat;
    public AudioFormatSpec pendingOutputFormat;
    public AudioFormatSpec inputFormat;
    public AudioFormatSpec outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public int pendingSampleRate;
}
