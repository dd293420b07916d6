package recording;

import android.content.Context;

import app.streaming.tasks.StreamTask;

import encoding.Muxer;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import states.ScanState;

/**
 * One audio recording into a WAV file: started on a thread of its own (StreamTask kind 19) and
 * stopped from the caller's thread; its states go to the callbacks' listener.
 */
public final class RecordingState {
    public final Context context;

    public final String path;

    public final int sampleRate;

    public final int channels;

    public final Callbacks callbacks;

    public AudioRecorder activeRecorder;

    /** Set while a pause is asked for, else null. */
    public Object pauseRequest;

    public final AtomicBoolean paused = new AtomicBoolean();

    public final Semaphore resumeSignal = new Semaphore(0);

    private final AtomicBoolean running = new AtomicBoolean();

    /** Told each state the recorder enters. */
    public interface StateListener {
        void onStateChanged(ScanState state);
    }

    public static final class Callbacks {
        public final StateListener stateListener;

        /** The failure that ended the last recording, if one did. */
        public Exception error;

        public Callbacks(StateListener stateListener) {
            this.stateListener = stateListener;
        }

        public void onError(Exception cause) {
            error = cause;
        }
    }

    public RecordingState(Context context, String path, int sampleRate, int channels, Callbacks callbacks) {
        this.context = context;
        this.path = path;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.callbacks = callbacks;
    }

    /** Returns once recording has started, or its setup failed. */
    public void start() throws InterruptedException {
        running.set(true);
        CountDownLatch startLatch = new CountDownLatch(1);
        new Thread(new StreamTask(19, this, startLatch), "Recorder").start();
        startLatch.await();
    }

    public void onStarted() {
        callbacks.stateListener.onStateChanged(ScanState.RECORD);
    }

    public boolean isRunning() {
        return running.get();
    }

    public void stop() {
        running.set(false);
        resumeSignal.release();
    }

    /** Stops and frees the recorder, finishes the file, and reports STOP. */
    public void release(AudioRecorder recorder, Muxer muxer) {
        running.set(false);
        if (recorder != null) {
            if (recorder.audioRecord.getRecordingState() == android.media.AudioRecord.RECORDSTATE_RECORDING) {
                recorder.audioRecord.stop();
            }
            recorder.audioRecord.release();
        }
        if (muxer != null) {
            try {
                muxer.stop();
            } catch (IOException e) {
                callbacks.onError(e);
            }
        }
        callbacks.stateListener.onStateChanged(ScanState.STOP);
    }
}
