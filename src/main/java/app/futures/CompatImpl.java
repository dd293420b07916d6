/*
 * One object whose fixed kind and single target field let it serve as whichever of its implemented
 * interfaces a caller needs. Each instance method casts target to the type it requires, such as a
 * holder of media periods, a combined list future, an update holder or a stream configuration map,
 * so it only works on an instance built with a target of that type; otherwise the cast throws
 * ClassCastException. Several interface methods return fixed values or do nothing. Static helpers
 * make or fetch an AES key in the Android keystore, encrypt and decrypt strings as an IV prefix
 * followed by cipher output, and list a network's transports.
 */
package app.futures;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Size;
import android.util.SparseArray;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.lifecycle.a1_2;

import rtsp.RtspResponse;

import tracks.TrackProvider;
import tracks.TrackInfo;
import tracks.FormatInfo;
import tracks.MergedStream;

import common.ArgChecks;
import common.Preconditions;
import common.ErrorLog;

import support.StreamBundle;

import segments.SegmentInfo;
import segments.UuidConstants;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;

import sources.BufferedSource;
import sources.FormatHolder;

import handlers.HandlerHolder;

import keys.ByteCopier;
import keys.KeyNamer;

import tasks.ThreadPool;
import app.biometric.EncryptedBlob;
import tasks.DecryptTask;

import sampling.Sampler;

import audio.AudioSinkHolder;
import audio.PostedRunnable;

import periods.MediaPeriodHolder;
import periods.MediaPeriod;
import periods.CacheMap;

import bundles.ProducerBundle;
import bundles.TrackRef;
import bundles.ConsumerBundle;

import app.camera.QuirkProvider;
import app.providers.SwitchableProvider;
import app.providers.PlaybackClock;

import concurrent.AsyncOperation;
import concurrent.Completer;

import app.sources.SourceHolder;
import quirks.QuirkSource;

import state.Resettable;
import updates.Updatable;

import ranges.IndexRange;
import text.Utf8Charset;
import keygen.KeyConfigurer;
import rendering.RenderTarget;
import rendering.TrackGroupSource;
import channels.UpdateHolder;
import samples.SampleStream;
import logging.AudioLog;
import lazy.LazyHolder;
import rotation.RotationSettings;
import config.CameraConfigs;
import producers.ProducerConfig;
import streams.StreamSource;

public class CompatImpl implements AsyncOperation, Sampler, PlaybackClock, Updatable, BufferedSource, TrackProvider, Resettable {
    public final int kind;
    public Object target;

    /**
     * Kinds 11, 25 and 27 get their own target, and every other kind looks up a camera quirk,
     * whose result may be null when that quirk is absent.
     */
    public CompatImpl(int kind) {
        this.kind = kind;
        // some kinds start with their own target
        switch (kind) {
            case 11:
                this.target = (SmallDisplaySizeQuirk) QuirkSource.getQuirks().get(SmallDisplaySizeQuirk.class);
                return;
            case 25:
                this.target = new CacheMap(5, 1.0F, false);
                return;
            case 27:
                this.target = new SparseArray<>();
                return;
            default:
                this.target = (CloseCameraDeviceOnCameraGraphCloseQuirk) QuirkSource.getQuirks()
                        .get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
        }
    }
    public @Override
    long getPosition() {
        return 0L;
    }
    public @Override
    void dispatchTrack(TrackInfo source) {
        // The cast makes a source that is not a MediaPeriod throw before the holder's callback is
        // reached.
        final MediaPeriod player = (MediaPeriod)source;
        final MediaPeriodHolder peerRef = ((MediaPeriodHolder) this.target);
        peerRef.callback.dispatchTrack(peerRef);
    }
    public @Override
    boolean isEnabled() { return true; }

    public @Override
    Object setResult(Completer list) {
        final CombinedListFuture peer = ((CombinedListFuture) this.target);
        // The check is given false once a completer is stored, so only the first call is meant to
        // succeed.
        Preconditions.check("The result can only set once!", peer.completer == null);
        peer.completer = list;
        return "ListFuture[" + this + "]";
    }public @Override
    FormatHolder getFormat() {
        return ((FormatHolder) this.target);
    }
    public RenderTarget getRenderer() {
        return null;
    }

    public @Override
    Object createSource() {
        switch (this.kind) {
            case 28:
                final RtspResponse peer = ((RtspResponse) this.target);
                // Kind 28 expects an RtspResponse pair as target, and any other kind expects a
                // StreamBundle whose seven fields become the consumer bundle's arguments in order.
                return new ProducerBundle((ProducerConfig) peer.first, (a1_2) peer.second);
            default:
                final StreamBundle peerData = ((StreamBundle) this.target);
                return new ConsumerBundle((StreamSource) peerData.first, (StreamSource) peerData.second,
                        (StreamSource) peerData.third, (StreamSource) peerData.fourth, (TrackRef) peerData.fifth,
                        (TrackRef) peerData.sixth, (a1_2) peerData.seventh);
        }
    }
    public void publishTracks() {
        final MediaPeriodHolder peerRef2 = (MediaPeriodHolder) this.target;
        // Each prepared period calls this once; only the call that takes pendingCount to zero or
        // below goes on to merge, and earlier calls return.
        peerRef2.pendingCount -= 1;
        if(peerRef2.pendingCount > 0) {
            return;
        }
        // The first pass sizes the array exactly. With periods of 2 and 3 track groups it gets 5
        // slots, and the second pass fills slots 0–1 from the first period and 2–4 from the
        // second, in the periods' own order.
        int mediaCount = 0;
        for (final MediaPeriod targetCurrent : peerRef2.periods) {
            targetCurrent.checkPrepared();
            mediaCount += targetCurrent.trackGroups.length;
        }
        final SegmentInfo[] mediaInfoList = new SegmentInfo[mediaCount];
        int currentInfo = 0;
        for (final MediaPeriod targetInfo : peerRef2.periods) {
            targetInfo.checkPrepared();
            final int targetInfoCount = targetInfo.trackGroups.length;
            for (int i = 0; i < targetInfoCount; ++i) {
                targetInfo.checkPrepared();
                mediaInfoList[currentInfo++] = targetInfo.trackGroups.get(i);
            }
        }
        peerRef2.trackGroups = new MergedStream(mediaInfoList);
        // The callback is told only after trackGroups holds the merged groups, so it can read them
        // at once.
        peerRef2.callback.onPeriodPrepared(peerRef2);
    }
    public void onTrackSelected(FormatInfo source) {
    }
    public @Override
    long getOffsetUs(long reference) {
        return 0L;
    }
    public @Override
    long getDurationUs(long currentPosition, long duration) {
        return 0L;
    }
    /**
     * Ignores total and gives 1; getDelay likewise gives 1, while resolveTime returns currentTime
     * unchanged.
     */
    public @Override
    long getOffset(long total) {
        return 1L;
    }
    public @Override
    long getDelay(long period, long offset) {
        return 1L;
    }
    public @Override
    long getStartTime(long position, long duration) {
        return 0L;
    }
    public @Override
    void notifyUpdate() {
        final UpdateHolder peerRef = (UpdateHolder)this.target;
        // Sends the "update" event with null arguments and a zero final value, whatever changed.
        peerRef.notifier.dispatch(null, "update", null, null, 0);
    }
    public TrackGroupSource getTrackGroup() {
        return ((TrackGroupSource) this.target);
    }

    public @Override
    void onTracksChanged(List list) {
    }
    public @Override
    void onPrepared(List variants, List map, List segments) {
    }

    public UUID getUuid() {
        return UuidConstants.DEFAULT_UUID;
    }

    public int getTrackType() {
        return 1;
    }

    public void onAudioSinkError(Exception error) {
        // The error is always logged; it is handed on only when the holder has a handler.
        AudioLog.error("Audio sink error", error);
        final AudioSinkHolder peerRef = (AudioSinkHolder) this.target;
        final HandlerHolder holderRef = peerRef.handlerHolder;
        final Handler handler = holderRef.handler;
        if (handler != null) {
            // Posting runs the PostedRunnable on the handler's thread instead of the thread that
            // reported the error.
            handler.post(new PostedRunnable(holderRef, error, 8));
        }
    }
    public @Override
    long resolveTime(long startTime, long currentTime) { return currentTime; }

    public @Override
    long getLastTime(long startTime, long currentTime) {
        return -9223372036854775807L;
    }

    public void onFormatChanged(FormatInfo c) {
    }
    public @Override
    SampleStream getSample(long startTime) {
        return ((SampleStream) this.target);
    }

    /**
     * target stays null, so any method that reads target fails or returns null for this instance.
     */
    public CompatImpl(int kind, boolean target) {
        this.kind = kind;
    }
    public CompatImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }public CompatImpl(FormatHolder peer) {
        this.kind = 23;
        this.target = peer;
    }
    public CompatImpl(SourceHolder backend, RotationSettings surfaceRotationQuirk, CameraConfigs configs) {
        this.kind = 12;
        this.target = backend;
        // The QuirkProvider receives this object, and the LazyHolder built around it is not kept.
        final QuirkProvider quirkProvider = new QuirkProvider(17, this);
        new LazyHolder(quirkProvider);
    }
    

    public SecretKey getSecretKey(final String appSalt) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {

        String namespace = "_CM_";
        String alias = KeyNamer.concat(namespace, appSalt);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A keystore must be loaded before use, and this one takes no stream or password.
        keyStore.load(null);

        final Key secretKey = keyStore.getKey(alias, null);
        // A key already stored under the alias is reused, so a new key is generated only when the
        // alias has none.
        if (secretKey != null)
            return ((SecretKey) secretKey);

        // purposes 3: encrypt and decrypt
        KeyGenParameterSpec.Builder keyParams = new KeyGenParameterSpec.Builder(alias, 3);
        keyParams.setBlockModes("GCM");
        keyParams.setEncryptionPaddings("NoPadding");
        keyParams.setKeySize(256);
        keyParams.setUserAuthenticationRequired(true);
        ((KeyConfigurer) this.target).configure(keyParams);
        KeyGenParameterSpec spec = keyParams.build();
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Generating through the AndroidKeyStore provider also stores the key under the alias,
        // which is why the lookup above finds it on the next call.
        generator.init(spec);
        SecretKey generated = generator.generateKey();
        return generated;
    }


    public Integer[] getOutputFormats() {
        int[] SRC;
        try {
            final StreamConfigurationMap map = ((StreamConfigurationMap) this.target);
                // A null map gives a null result rather than an empty array.
                SRC = map != null ? map.getOutputFormats() : null;
        }catch (NullPointerException | IllegalArgumentException d) {
            // A map that throws NullPointerException or IllegalArgumentException is logged and
            // treated like a missing map.
            ErrorLog.logError("StreamConfigurationMapCompatBaseImpl");
            SRC = null;
        }

        Integer[] result = null;
        if (SRC != null) {
            result = new Integer[SRC.length];
            int i = 0;

            // Boxes each int in order; an empty int array gives an empty Integer array, not null.
            for (int length = SRC.length; i < length; ++i) {
                result[i] = SRC[i];
            }
        }

        return result;
    }

    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap map = ((StreamConfigurationMap) this.target);
        Size[] size = map != null ? map.getOutputSizes(format) : null;
        return size;
    }
    public long getMinFrameDuration(int format, Size size) {
        StreamConfigurationMap map = ((StreamConfigurationMap) this.target);
        // A missing map gives a duration of 0 instead of throwing.
        long streamCount = map != null ? map.getOutputMinFrameDuration(format, size) : 0L;
        return streamCount;
    }


    /** Encrypts the text; the result holds the cipher's IV in its first 12 bytes, then the ciphertext. */
    public static EncryptedBlob encryptString(String targets, Cipher cipher) throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {

        byte[] plainText = targets.getBytes(Utf8Charset.CHARSET);

        // The buffer is 28 bytes longer than the text, and for a 5-byte text it is 33 bytes. The
        // cipher writes from offset 12, and Cipher throws ShortBufferException if its output does
        // not fit.
        byte[] blob = new byte[plainText.length + 28];

        cipher.doFinal(plainText, 0, plainText.length, blob, 12);

        byte[] iv = cipher.getIV();

        // The IV is copied over the first bytes after doFinal, which never writes below offset 12.
        System.arraycopy(iv, 0, blob, 0, iv.length);

        int integers = cipher.getIV().length;
        ThreadPool.INSTANCE.execute(new ByteCopier(1, plainText, blob));

        EncryptedBlob encryptedData = new EncryptedBlob(blob);
        return encryptedData;
    }

    /** Decrypts data laid out as by encryptString; returns null when its IV does not match the cipher's. */
    public static String decryptString(byte[] encryptedData, Cipher cipher) {
        try {
            ThreadPool.INSTANCE.execute(new DecryptTask(encryptedData, 1));

            // The prefix is bytes 0 through the range's last index; with 11 as last it is the 12
            // bytes encryptString reserves for the IV.
            IndexRange of = new IndexRange(0, 11, 1);
            byte[] slice;
            if (of.isEmpty()) {
                slice = new byte[0];
            } else {
                int end = of.last + 1;
                ArgChecks.checkRangeEnd(end, encryptedData.length);
                slice = Arrays.copyOfRange(encryptedData, 0, end);
            }
            // The cipher must already hold the IV used for encryption; a different IV leaves the
            // data undecrypted and yields null.
            if (Arrays.equals(slice, cipher.getIV())) {
                // Everything from offset 12 to the end goes through the cipher, and the output is
                // decoded as UTF-8.
                byte[] plain = cipher.doFinal(encryptedData, 12, encryptedData.length - 12);
                Charset charset = Charset.forName("UTF-8");
                return new String(plain, charset);
            }
            SwitchableProvider.warn("expected first bytes of ciphertext to equal cipher iv.");
            return null;
        } catch (Throwable t) {
            // Any exception from the range check or the cipher, checked or not, is rethrown
            // without being declared.
            throw sneakyThrow(t);
        }
    }



    /**
     * Lists the transports of a network that has internet capability, "other" if it has none of the
     * known ones, or "none" when there is no such network.
     */
    public static ArrayList getNetworkTransports(NetworkCapabilities networkCapabilities) {
        ArrayList<String> transports = new ArrayList<>();

        if (networkCapabilities == null) {
            transports.add("none");
            return transports;
        }

        // Without the internet capability no transport is added, so the result falls through to
        // "none".
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // Wi-Fi and Wi-Fi Aware both map to "wifi", and several transports can be listed
            // together; Wi-Fi plus VPN gives ["wifi", "vpn"].
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                transports.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                transports.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                transports.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                transports.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                transports.add("bluetooth");
            }
            // "other" marks an internet-capable network whose transports are none of those checked
            // above.
            if (transports.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                transports.add("other");
            }
        }

        if (transports.isEmpty()) {
            transports.add("none");
        }

        return transports;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
