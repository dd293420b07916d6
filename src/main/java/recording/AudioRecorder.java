/*
 * Opens a microphone AudioRecord that matches the given format's sample rate and channel count.
 * The constructor sizes both the platform buffer and one reused read buffer, and read copies each
 * chunk out of that buffer.
 */
package recording;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.util.Arrays;

/** Reads 16-bit PCM from the microphone at the format's sample rate and channel count. */
public final class AudioRecorder {
    public final AudioRecord audioRecord;

    private final byte[] buffer;

    public AudioRecorder(Context context, MediaFormat format) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // Any channel count other than 1 records in stereo; for example, a count of 6 still gives
        // CHANNEL_IN_STEREO.
        int channelMask = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1
                ? AudioFormat.CHANNEL_IN_MONO
                : AudioFormat.CHANNEL_IN_STEREO;
        // Reads are at least 2048 bytes. A negative error code from getMinBufferSize is also
        // replaced by 2048.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT),
                2048);
        // The platform buffer is twice the read size; for example, 2048-byte reads get a 4096-byte
        // buffer.
        audioRecord = new AudioRecord.Builder()
                .setContext(context)
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelMask)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(bufferSize * 2)
                .build();
        buffer = new byte[bufferSize];
    }

    /** One chunk of PCM; empty when nothing was read. */
    public byte[] read() {
        // Zero or negative counts (the latter are error codes) both yield an empty array.
        int count = audioRecord.read(buffer, 0, buffer.length);
        // Copies exactly count bytes, so the next read into the shared buffer cannot change a
        // chunk already returned.
        return count > 0 ? Arrays.copyOf(buffer, count) : new byte[0];
    }
}
