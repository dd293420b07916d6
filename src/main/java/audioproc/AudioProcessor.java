package audioproc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A stage of the audio sink's processor chain. */
public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
