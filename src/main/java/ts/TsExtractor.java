package ts;

import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * The transport stream extractor's state: the section reader of each pid, the program maps still
 * to read, and the stream type of each elementary pid they list. Mode 2 is HLS.
 */
public final class TsExtractor {
    public final int mode;
    public final SparseArray readers = new SparseArray();
    public final SparseIntArray streamTypes = new SparseIntArray();
    public int remainingPmtCount;

    public TsExtractor(int mode) {
        this.mode = mode;
    }
}
