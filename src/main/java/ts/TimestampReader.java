package ts;

import media.ByteParser;

public final class TimestampReader {

    /**
     * The 33-bit system clock reference base of an MPEG-2 pack header that starts at the position
     * (after its start code), or -9223372036854775807 when the marker bits are wrong or fewer than
     * 9 bytes are left. The position does not move.
     */
    public static long readScr(ByteParser buffer) {
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] data = buffer.data;
        int at = buffer.position;
        if ((data[at] & 0xC4) != 0x44 || (data[at + 2] & 0x04) != 0x04 || (data[at + 4] & 0x04) != 0x04
                || (data[at + 5] & 0x01) != 0x01 || (data[at + 8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return ((data[at] & 0x38L) >> 3) << 30 | (data[at] & 0x03L) << 28 | (data[at + 1] & 0xFFL) << 20
                | ((data[at + 2] & 0xF8L) >> 3) << 15 | (data[at + 2] & 0x03L) << 13 | (data[at + 3] & 0xFFL) << 5
                | (data[at + 4] & 0xF8L) >> 3;
    }
}
