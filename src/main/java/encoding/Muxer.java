/*
 * Writes a WAV file in two passes. start truncates the file and writes a 44-byte header with zero
 * sizes, and write appends raw samples and counts their bytes. stop seeks back, rewrites the
 * header with the final sizes and closes the file. Calls must go start, any writes, then stop;
 * stop without start does nothing.
 */
package encoding;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Writes 16-bit PCM into a WAV file; the sizes in its header are filled in when it stops. */
public final class Muxer {
    public final File file;

    public final int sampleRate;

    public final int channels;

    private RandomAccessFile output;

    private int dataSize;

    public Muxer(File file, int sampleRate, int channels) {
        this.file = file;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public void start() throws IOException {
        output = new RandomAccessFile(file, "rw");
        output.setLength(0);
        output.write(header());
    }

    public void write(byte[] samples) throws IOException {
        output.write(samples);
        dataSize += samples.length;
    }

    public void stop() throws IOException {
        if (output == null) {
            return;
        }
        output.seek(0);
        output.write(header());
        output.close();
        output = null;
    }

    private byte[] header() {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the data size plus the 36 header bytes after this field; for example,
        // 1000 data bytes give 1036.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        return header.array();
    }
}
