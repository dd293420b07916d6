package z2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

import androidx.datastore.preferences.protobuf.CircularIntArray;

/**
 * The codec's callback in asynchronous mode. It runs on thread b and fills the queues under lock a:
 * free input indices in d, output indices and format changes (-2) in e, with their buffer infos in f
 * and formats in g.
 */
public final class AsynchronousMediaCodecCallback extends MediaCodec.Callback {
    public final Object a = new Object();
    public final HandlerThread b;
    public Handler c;
    public final CircularIntArray d = new CircularIntArray();
    public final CircularIntArray e = new CircularIntArray();
    public final ArrayDeque<MediaCodec.BufferInfo> f = new ArrayDeque<>();
    public final ArrayDeque<MediaFormat> g = new ArrayDeque<>();
    /** The format of the output buffers being dequeued. */
    public MediaFormat h;
    /** The last format queued before a flush, queued again before the next output buffer. */
    MediaFormat pendingOutputFormat;
    /** An error that b() throws to the caller. */
    public RuntimeException pendingException;
    /** Flushes whose completion has not run yet. */
    public long l;
    public boolean m;
    public x1.OnBufferAvailableListener o;

    public AsynchronousMediaCodecCallback(HandlerThread thread) {
        this.b = thread;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        synchronized (a) {
            d.addLast(index);
            if (o != null) o.onInputBufferAvailable();
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        synchronized (a) {
            if (pendingOutputFormat != null) {
                addFormat(pendingOutputFormat);
                pendingOutputFormat = null;
            }
            e.addLast(index);
            f.add(info);
            if (o != null) o.onOutputBufferAvailable();
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        synchronized (a) {
            addFormat(format);
            pendingOutputFormat = null;
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        synchronized (a) {
            pendingException = e;
        }
    }

    @Override
    public void onCryptoError(MediaCodec codec, MediaCodec.CryptoException e) {
        synchronized (a) {
            pendingException = e;
        }
    }

    private void addFormat(MediaFormat format) {
        e.addLast(-2);
        g.add(format);
    }

    /** Drops what the codec handed over before a flush; the last queued format is kept for later. */
    public void a() {
        if (!g.isEmpty()) pendingOutputFormat = g.getLast();
        d.clear();
        e.clear();
        f.clear();
        g.clear();
    }

    /** Throws a stored error once. */
    public void b() {
        RuntimeException error = pendingException;
        pendingException = null;
        if (error != null) throw error;
    }
}
