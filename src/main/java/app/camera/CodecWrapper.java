/*
 * Holds one of four roles chosen by kind, reusing the same Object fields with a different type for
 * each role. Kind 0 keeps a scope and a job launched in it, and release hands that job to b. Kind
 * 1 keeps listener wrappers over an AtomicReference. Kind 2 carries strings and flags that
 * buildPromptInfo checks. Kind 3 adapts a MediaCodec in asynchronous mode: configureCodec must run
 * first, the buffer methods then read indices from the callback under its lock, and release shuts
 * everything down.
 */
package app.camera;

import android.hardware.biometrics.BiometricManager.Authenticators;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import h8.AuthenticatorUtils;
import h8.Preconditions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import k0.ObserverWrapper;

import m2.DeviceInfo;

import nb.CancellableJob;
import nb.LaunchedJob;

import p.CloseAction;

/** Multi-purpose holder whose role is chosen by [kind]: a scoped job owner, a
 * listener registry, a prompt-info builder, or an asynchronous MediaCodec adapter. */

public final class CodecWrapper implements z2.MediaCodecAdapter {
    /**
     * Fixed by the constructor used: 0 is the scope constructor, 1 the single-value constructor, 2
     * the no-argument constructor and 3 the codec constructor. release branches on it, and the
     * other methods assume the kind whose types they cast to.
     */
    public final int kind;
    /**
     * Holds the scope for kind 0, an AtomicReference of the current value for kind 1, the title
     * for kind 2 and the MediaCodec for kind 3.
     */
    public Object codec;
    /**
     * Holds the close action for kind 0, the listener-to-wrapper HashMap for kind 1, the second
     * PromptInfo string for kind 2 and the AsynchronousMediaCodecCallback for kind 3.
     */
    public Object callbackState;
    /**
     * Holds the monitor for kinds 0 and 1, the third PromptInfo string for kind 2 and the buffer
     * enqueuer for kind 3.
     */
    public Object lock;
    /**
     * Holds the launched job for kind 0, the CopyOnWriteArraySet of wrappers for kind 1, the
     * negative text for kind 2 and the loudness registry for kind 3, which may be null.
     */
    public Object loudnessHolder;
    /**
     * For kind 0 this marks that release has run. For kind 3 it stops MediaCodec.release from
     * being called twice. For kind 2 it is passed straight into PromptInfo.
     */
    public boolean released;
    /**
     * For kind 3 it is 0 when created, 1 after configureCodec and 2 after release. For a kind 0
     * wrapper, ReleaseGate decrements it as a count. For kind 2 it holds the authenticator bits.
     */
    public int state;

    public CodecWrapper(nb.Scope applicationScope, CloseAction options) {
        kind = 0;
        // getClass throws NullPointerException on a null scope before any field is stored.
        applicationScope.getClass();
        codec = applicationScope;
        callbackState = options;
        // Creates the monitor and holds it while the job is stored. release and ReleaseGate read
        // and replace loudnessHolder under this same monitor.
        synchronized (lock = new Object()) {
            // Passes the scope and a LaunchBlock to CoroutineBuilders.q and keeps the result as
            // the job that release later casts to LaunchedJob.
            loudnessHolder = nb.CoroutineBuilders.q(applicationScope, null, new LaunchBlock(this, null, 4), 3);
        }
    }

    /**
     * Order matters here. The callback is set before configure, because asynchronous MediaCodec
     * needs setCallback before configure. The enqueuer is started before MediaCodec.start. Finally
     * state is set to 1 so that release knows there is something to shut down.
     */
    public static void configureCodec(CodecWrapper codecWrapper, MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, int flags) {
        var asyncMode = (z2.AsynchronousMediaCodecCallback) codecWrapper.callbackState;
        var mediaCodec = (MediaCodec) codecWrapper.codec;

        var handlerThread = asyncMode.b;
        // Passes whether the callback's c is still null to Preconditions.p. c is assigned the new
        // handler below, so a repeated call on the same callback sees it as non-null.
        Preconditions.p(asyncMode.c == null);
        handlerThread.start();
        // Codec callbacks are delivered on the HandlerThread's looper, not on the thread that
        // calls this method.
        var handler = new Handler(handlerThread.getLooper());
        mediaCodec.setCallback(asyncMode, handler);
        asyncMode.c = handler;

        Trace.beginSection("configureCodec");
        mediaCodec.configure(mediaFormat, surface, mediaCrypto, flags);
        Trace.endSection();

        ((z2.AsynchronousMediaCodecBufferEnqueuer) codecWrapper.lock).start();
        Trace.beginSection("startCodec");
        mediaCodec.start();
        Trace.endSection();

        // Register the codec with the loudness controller when one is present
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The registry is optional; when it is null, no loudness step runs.
            var loudnessRegistry = (s2.LoudnessCodecRegistry) codecWrapper.loudnessHolder;
            if (loudnessRegistry != null) {
                var loudnessCodecController = (LoudnessCodecController) loudnessRegistry.W;
                // Adds the codec to the registry's U set when there is no controller or when the
                // controller accepted it. release later passes the codec to the registry's n
                // before freeing it.
                if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
                    Preconditions.p(((HashSet) loudnessRegistry.U).add(mediaCodec));
                }
            }
        }
        // State 1 tells release to shut down the enqueuer and the callback thread.
        codecWrapper.state = 1;
    }

    /**
     * Appends a type name to title: 1 gives Audio, 2 gives Video, and any other value gives
     * Unknown(n). For example, type 7 with title "Track " gives "Track Unknown(7)".
     */
    public static String trackTypeName(int type, String title) {
        var sb = new StringBuilder(title);
        if (type == 1) sb.append("Audio");
        else if (type == 2) sb.append("Video");
        else {
            sb.append("Unknown(");
            sb.append(type);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Checks run in this order: non-empty title, supported authenticator combination, then
     * negative-text rules. Each failure path calls a1.Checks.n and then falls through to return null.
     */
    public n.PromptInfo buildPromptInfo() {
        // For this kind, codec holds the title and state holds the authenticator bits.
        if (!TextUtils.isEmpty((String) this.codec)) {
            // When AuthenticatorUtils.b rejects the bits, the message names five known
            // combinations and prints any other value as a number.
            if (!AuthenticatorUtils.b(this.state)) {
                int authenticators = this.state;
                throw new IllegalArgumentException("Authenticator combination is unsupported on API "
                        + Build.VERSION.SDK_INT + ": "
                        + (authenticators == Authenticators.BIOMETRIC_STRONG ? "BIOMETRIC_STRONG"
                        : authenticators == Authenticators.BIOMETRIC_WEAK ? "BIOMETRIC_WEAK"
                        : authenticators == Authenticators.DEVICE_CREDENTIAL ? "DEVICE_CREDENTIAL"
                        : authenticators == (Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL) ? "BIOMETRIC_STRONG | DEVICE_CREDENTIAL"
                        : authenticators == (Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL) ? "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                        : String.valueOf(authenticators)));
            }
            // This is false whenever state is 0, without calling AuthenticatorUtils.a.
            boolean bl = this.state != 0 && (AuthenticatorUtils.a(this.state));

            // The negative text is read from loudnessHolder. The PromptInfo takes the title,
            // callbackState, lock, negative text, released and state in that order.
            if (TextUtils.isEmpty((String) this.loudnessHolder) && !bl)
                a1.Checks.n("Negative text must be set and non-empty.");
            else if (TextUtils.isEmpty((String) this.loudnessHolder) || !bl)
                return new n.PromptInfo((String) this.codec, (String) this.callbackState, (String) this.lock, (String) this.loudnessHolder, this.released, this.state);
            else a1.Checks.n("Negative text must not be set if device credential authentication is allowed.");
        } else a1.Checks.n("Title must be set and non-empty.");
        // Reached when a1.Checks.n returns after any failure.
        return null;
    }

    /**
     * Each wrapper made by addListener shares this AtomicReference. The map and the set hold the
     * same wrappers, and the map is keyed by listener.
     */
    public CodecWrapper(Object initialValue) {
        kind = 1;
        lock = new Object();
        state = 0;
        released = false;
        callbackState = new HashMap();
        loudnessHolder = new CopyOnWriteArraySet();
        this.codec = new AtomicReference(initialValue);
    }

    /**
     * The callback is built around the HandlerThread here, but the thread is only started in
     * configureCodec.
     */
    public CodecWrapper(MediaCodec mediaCodex, HandlerThread handlerThread, z2.AsynchronousMediaCodecBufferEnqueuer asyncMode, s2.LoudnessCodecRegistry loudnessRegistry) {
        kind = 3;
        this.codec = mediaCodex;
        this.callbackState = new z2.AsynchronousMediaCodecCallback(handlerThread);
        this.lock = asyncMode;
        this.loudnessHolder = loudnessRegistry;
        // While state is 0, release skips the enqueuer and callback shutdown and only frees the
        // codec.
        this.state = 0;
    }

    public CodecWrapper() {
        kind = 2;
        codec = null;
        callbackState = null;
        lock = null;
        loudnessHolder = null;
        // This kind starts as released, and the flag is later passed to PromptInfo.
        released = true;
        state = 0;
    }

    @Override
    public void release() {
        switch (kind) {
            case 0: {
                synchronized (lock) {
                    // A second call returns here, so the job handoff and the ReleaseBlock launch
                    // happen at most once.
                    if (released) return;
                    released = true;
                    CancellableJob job = (LaunchedJob) loudnessHolder;
                    if (job != null) job.b(null);
                    loudnessHolder = null;
                }
                // The ReleaseBlock is handed to CoroutineBuilders.q after the monitor is released.
                nb.CoroutineBuilders.q((nb.Scope) codec, null, new ReleaseBlock(this, null, 1), 3);
                break;
            }
            default: {
                try {
                    // The enqueuer and the callback thread exist only once configureCodec has set
                    // state 1.
                    if (this.state == 1) {
                        ((z2.AsynchronousMediaCodecBufferEnqueuer) this.lock).shutdown();
                        z2.AsynchronousMediaCodecCallback asyncMode = (z2.AsynchronousMediaCodecCallback) this.callbackState;
                        Object monitor;
                        synchronized (monitor = asyncMode.a) {
                            // m is set under the callback lock. s and d return -1 once m is set,
                            // so no buffer index is handed out after shutdown.
                            asyncMode.m = true;
                            asyncMode.b.quit();
                            asyncMode.a();
                        }
                    }
                    this.state = 2;
                } finally {
                    // This finally block runs even if shutdown throws. released makes sure
                    // MediaCodec.release is only called once.
                    if (!this.released) {
                        try {
                            // stop is called before release only on API 30 through 32.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                ((MediaCodec) this.codec).stop();
                            }
                        } finally {
                            // The inner finally frees the codec even if stop throws, and the
                            // registry's n receives the codec before MediaCodec.release.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                var loudnessRegistry = (s2.LoudnessCodecRegistry) this.loudnessHolder;
                                if (loudnessRegistry != null) {
                                    loudnessRegistry.n((MediaCodec) this.codec);
                                }
                            }
                            ((MediaCodec) this.codec).release();
                            this.released = true;
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public MediaFormat k() {
        // Returns the format held in the callback's h. It throws IllegalStateException while h is
        // null, for example before d has dequeued a -2 and moved a format into h.
        z2.AsynchronousMediaCodecCallback callback = (z2.AsynchronousMediaCodecCallback) this.callbackState;
        synchronized (callback.a) {
            var mediaFormat = callback.h;
            if (mediaFormat == null) {
                throw new IllegalStateException();
            }
            return mediaFormat;
        }
    }

    @Override
    public void o(Surface surface) {
        ((MediaCodec) this.codec).setOutputSurface(surface);
    }

    @Override
    public void b(Bundle params) {
        ((z2.AsynchronousMediaCodecBufferEnqueuer) lock).b(params);
    }

    @Override
    public void e(long rendertimeNs, int index) {
        ((MediaCodec) codec).releaseOutputBuffer(index, rendertimeNs);
    }

    @Override
    public void f(int index) {
        ((MediaCodec) codec).releaseOutputBuffer(index, false);
    }

    @Override
    public void flush() {
        ((z2.AsynchronousMediaCodecBufferEnqueuer) this.lock).flush();
        ((MediaCodec) this.codec).flush();

        // Raises the callback's l and posts a FlushCompletedTask on its handler. While l is above
        // zero, s and d return -1, so indices from before the flush are not returned. The codec is
        // restarted after this, because asynchronous MediaCodec needs start after flush.
        z2.AsynchronousMediaCodecCallback callback = (z2.AsynchronousMediaCodecCallback) this.callbackState;
        synchronized (callback.a) {
            callback.l++;
            Handler handler = callback.c;
            String ignored = DeviceInfo.a;
            handler.post(new u6.FlushCompletedTask(11, callback));
        }

        ((MediaCodec) this.codec).start();
    }

    public void addListener(Executor executor, ha.ValueObserver listener) {
        ObserverWrapper entry = null;
        synchronized (lock) {
            var hashMap = (HashMap) this.callbackState;
            // Re-adding a listener sets the old wrapper's W to false and removes it from the set,
            // so each listener keeps one wrapper.
            var previous = (ObserverWrapper) hashMap.remove(listener);
            if (previous != null) {
                previous.W.set(false);
                ((CopyOnWriteArraySet) loudnessHolder).remove(previous);
            }
            entry = new ObserverWrapper((AtomicReference) codec, executor, listener);
            ((HashMap) this.callbackState).put(listener, entry);
            ((CopyOnWriteArraySet) this.loudnessHolder).add(entry);
        }
        // Called outside the lock, so a listener that takes the lock again cannot deadlock here.
        entry.a(0);
    }

    @Override
    public ByteBuffer n(int index) {
        return ((MediaCodec) codec).getInputBuffer(index);
    }

    @Override
    public void i(int scalingMode) {
        ((MediaCodec) codec).setVideoScalingMode(scalingMode);
    }

    @Override
    public void m() {
        ((MediaCodec) this.codec).detachOutputSurface();
    }

    @Override
    public ByteBuffer q(int index) {
        return ((MediaCodec) this.codec).getOutputBuffer(index);
    }

    @Override
    public void c(int index, int offset, long presentationTimeUs, int flags) {
        ((z2.AsynchronousMediaCodecBufferEnqueuer) this.lock).c(index, offset, presentationTimeUs, flags);
    }

    @Override
    public void a(int index, p2.SampleCryptoInfo info, long presentationTimeUs, int flags) {
        z2.AsynchronousMediaCodecBufferEnqueuer enqueuer = (z2.AsynchronousMediaCodecBufferEnqueuer) this.lock;
        enqueuer.a(index, info, presentationTimeUs, flags);
    }

    @Override
    public void p(m3.FrameRenderedListener listener, android.os.Handler handler) {
        ((MediaCodec) this.codec).setOnFrameRenderedListener(new z2.FrameRenderedListenerAdapter(this, listener, 0), handler);
    }

    @Override
    public boolean g(x1.OnBufferAvailableListener listener) {
        // Stores the listener under the callback lock; the method always reports true.
        var callback = (z2.AsynchronousMediaCodecCallback) this.callbackState;
        synchronized (callback.a) {
            callback.o = listener;
        }
        return true;
    }

    @Override
    public void j(u9.LockedCodecTask callback) {
        // The task runs while the callback lock is held, after callback.b().
        z2.AsynchronousMediaCodecCallback asyncMode = (z2.AsynchronousMediaCodecCallback) this.callbackState;
        var task = new u9.LockedCodecTask(9, this, callback);
        synchronized (asyncMode.a) {
            asyncMode.b();
            task.run();
        }
    }

    @Override
    public void v(ArrayList parameterNames) {
        ((MediaCodec) codec).unsubscribeFromVendorParameters(parameterNames);
    }

    @Override
    public void u(ArrayList parameterNames) {
        ((MediaCodec) codec).subscribeToVendorParameters(parameterNames);
    }

    /**
     * Returns the oldest queued input index, or -1. The enqueuer's d and callback.b() run first.
     */
    @Override
    public int s() {
        ((z2.AsynchronousMediaCodecBufferEnqueuer) this.lock).d();

        z2.AsynchronousMediaCodecCallback callback = (z2.AsynchronousMediaCodecCallback) this.callbackState;
        synchronized (callback.a) {
            callback.b();

            long pending = callback.l;
            // Returns -1 while a flush is pending (l above zero) or after release has set m.
            boolean isClosing = (pending <= 0L && !callback.m) ? false : true;
            if (isClosing) return -1;

            androidx.datastore.preferences.protobuf.CircularIntArray inputIndices = callback.d;
            int head = inputIndices.a;
            // The array is empty when head a equals tail b.
            if (inputIndices.b == head) return -1;
            if (inputIndices.a == inputIndices.b) {
                throw new ArrayIndexOutOfBoundsException();
            }

            int index = inputIndices.d[head];

            int next = inputIndices.a + 1;
            // The head moves forward by masking with c. For example, with c = 7 and head 7, next
            // is 8 and 8 & 7 wraps it to 0.
            inputIndices.a = inputIndices.c & next;

            return index;
        }
    }

    /**
     * Returns the oldest output index, or -1 when none is queued or a flush is pending. A
     * non-negative index fills bufferInfo. -2 (INFO_OUTPUT_FORMAT_CHANGED) moves the next queued
     * format into h for k(). Any other value is returned as it is.
     */
    @Override
    public int d(android.media.MediaCodec.BufferInfo bufferInfo) {
        ((z2.AsynchronousMediaCodecBufferEnqueuer) this.lock).d();

        var callback = (z2.AsynchronousMediaCodecCallback) this.callbackState;
        synchronized (callback.a) {
            callback.b();
            boolean flushing = (callback.l > 0L || callback.m) ;
            if (flushing) {
                return -1;
            } else {
                androidx.datastore.preferences.protobuf.CircularIntArray outputIndices = callback.e;
                int head = outputIndices.a;
                int tail = outputIndices.b;
                boolean empty = (head == tail);
                if (empty) {
                    return -1;
                } else if (head == tail) {
                    throw new ArrayIndexOutOfBoundsException();
                } else {
                    int[] elements = outputIndices.d;
                    int mediaCodecBufferFlag = elements[head];

                    int next = outputIndices.a + 1;
                    outputIndices.a = outputIndices.c & next;
                    if (mediaCodecBufferFlag >= 0) {
                        // Throws NullPointerException when no format has been stored in h yet.
                        callback.h.getClass();
                        // Removes the oldest queued BufferInfo and copies its four fields into the
                        // caller's object.
                        MediaCodec.BufferInfo mediaCodecBufferInfo = callback.f.remove();

                        int offset = mediaCodecBufferInfo.offset;
                        int size = mediaCodecBufferInfo.size;
                        long presentationTimeUs = mediaCodecBufferInfo.presentationTimeUs;
                        int flags = mediaCodecBufferInfo.flags;

                        bufferInfo.set(offset, size, presentationTimeUs, flags);
                    } else if (mediaCodecBufferFlag == -2) {
                        // Takes the next format from g, so k() reports it from now on.
                        callback.h = callback.g.remove();
                    }
                    return mediaCodecBufferFlag;
                }
            }
        }
    }
}
