package support;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaFormat;

import core.KeyValuePair;

import encoding.Muxer;

import java.io.File;

import recording.RecordingState;

public final class MediaFactory {
    private MediaFactory() {
    }

    /** The WAV writer for the recording's path (relative paths under the app's files) and the PCM format to record. */
    public static KeyValuePair createEncoder(Context context, RecordingState state) {
        File output = new File(state.path);
        if (!output.isAbsolute()) {
            output = new File(context.getFilesDir(), state.path);
        }
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, state.sampleRate, state.channels);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        return new KeyValuePair(new Muxer(output, state.sampleRate, state.channels), format);
    }
}
