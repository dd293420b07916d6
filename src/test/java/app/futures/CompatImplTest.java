/*
 * Tests CompatImpl, whose integer kind picks the role it plays over the target object given to its
 * constructor. Each test builds an instance of one kind around a target and calls that role's
 * methods. The roles cover merging child track groups through a MediaPeriodHolder, sample index,
 * session and format lookups, posting audio sink errors, sending updates to an event sink and
 * building producer or consumer bundles. They also cover stream configuration queries, keystore
 * keys, AES-GCM string encryption, network transport names and device quirks.
 */
package app.futures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import periods.MediaPeriod;
import periods.MediaPeriodHolder;
import segments.SegmentInfo;
import tracks.MergedStream;
import tracks.TrackInfo;

@RunWith(RobolectricTestRunner.class)
public class CompatImplTest {

    /**
     * Builds a period whose track groups are a MergedStream over the given groups.
     */
    private static MediaPeriod period(SegmentInfo... groups) {
        MediaPeriod period = new MediaPeriod();
        period.trackGroups = new MergedStream(groups);
        return period;
    }

    // Only the last child's report merges the groups, first period first; a child's loading
    // request reaches the callback as the holder's.
    @Test public void mergesChildTrackGroupsOnceAllArePrepared() {
        SegmentInfo s0 = new SegmentInfo(), s2 = new SegmentInfo();
        List<Object> calls = new ArrayList<>();
        MediaPeriod first = period(s0, new SegmentInfo());
        MediaPeriodHolder holder = new MediaPeriodHolder(new MediaPeriodHolder.Callback() {
            @Override public void onPeriodPrepared(MediaPeriodHolder period) { calls.add(period.trackGroups); }
            @Override public void dispatchTrack(TrackInfo source) { calls.add(source); }
        }, first, period(s2));
        // The holder has two child periods, so the first publishTracks() is the first child's
        // report, and the callback must not fire yet.
        CompatImpl merger = new CompatImpl(3, (Object) holder);
        merger.publishTracks();
        assertEquals(List.of(), calls);
        // The second report completes the set: two groups from the first period plus one from the
        // second give length 3, with s0 at index 0 and s2 at index 2.
        merger.publishTracks();
        MergedStream merged = (MergedStream) calls.get(0);
        assertEquals(3, merged.length);
        assertSame(s0, merged.get(0));
        assertSame(s2, merged.get(2));
        // A child's loading request must reach the callback as the holder itself.
        merger.dispatchTrack(first);
        assertSame(holder, calls.get(1));
    }

    // The index, session and format roles answer from their target.
    @Test public void rolesAnswerFromTheirTarget() {
        samples.SampleStream ref = new samples.SampleStream();
        // Kind 30 answers from a SampleStream: any sample index returns the same reference,
        // resolveTime here returns its second argument, and a time of 10,000,000 maps to offset 1.
        CompatImpl index = new CompatImpl(30, (Object) ref);
        assertSame(ref, index.getSample(7));
        assertEquals(10_000_000L, index.resolveTime(0L, 10_000_000L));
        assertEquals(1L, index.getOffset(10_000_000L));
        rendering.TrackGroupSource error = new rendering.TrackGroupSource();
        CompatImpl session = new CompatImpl(5, (Object) error);
        assertEquals(new UUID(0L, 0L), session.getUuid());
        assertSame(error, session.getTrackGroup());
        sources.FormatHolder format = new sources.FormatHolder();
        assertSame(format, new CompatImpl(format).getFormat());
        // Kind 9 built with a boolean drops its target once onPrepared has run.
        CompatImpl listener = new CompatImpl(9, true);
        listener.onPrepared(List.of(1), List.of(), List.of());
        assertNull(listener.target);
    }

    // The error reaches the listener on the handler's thread; without a listener nothing is posted.
    @Test public void audioSinkErrorIsPostedToTheListener() {
        List<Exception> errors = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        Exception error = new IllegalStateException("x");
        // The loop runs twice, once with a listener that collects errors and once with null; the
        // null case must post nothing.
        for (playback.AnalyticsContext listener : new playback.AnalyticsContext[] {errors::add, null}) {
            new CompatImpl(4, (Object) new audio.AudioSinkHolder(RuntimeEnvironment.getApplication(), null, main, listener, null))
                    .onAudioSinkError(error);
        }
        // Nothing has arrived before the looper idles, which shows the error is posted to the
        // handler rather than delivered inline.
        assertEquals(List.of(), errors);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), errors);
    }

    @Test public void updateReachesTheListener() {
        List<Object> events = new ArrayList<>();
        channels.UpdateHolder holder = new channels.UpdateHolder();
        // onListen gives the notifier a sink whose success() collects events; error() is ignored
        // here.
        holder.notifier.onListen(null, new io.flutter.plugin.common.EventChannel.EventSink() {
            @Override public void success(Object event) { events.add(event); }
            @Override public void error(String code, String message, Object details) { }
        });
        // Kind 6 sends the string "update" through the sink synchronously, so no looper idling is
        // needed.
        new CompatImpl(6, (Object) holder).notifyUpdate();
        assertEquals(List.of("update"), events);
    }

    // Kind 28 builds a producer bundle, any other kind a consumer bundle.
    @Test public void buildsBundlesFromCapturedParts() {
        producers.ProducerConfig config = new producers.ProducerConfig();
        androidx.lifecycle.a1_2 owner = new androidx.lifecycle.a1_2(null, null, null, 13);
        // Kind 28 builds a ProducerBundle that keeps the config passed in the RtspResponse.
        Object producer = new CompatImpl(28, (Object) new rtsp.RtspResponse(config, owner)).createSource();
        assertSame(config, ((bundles.ProducerBundle) producer).config);
        streams.StreamSource s = new streams.StreamSource();
        // Any other kind, here 40, builds a ConsumerBundle whose fourth and seventh fields hold
        // the fourth and seventh StreamBundle arguments.
        Object consumer = new CompatImpl(40, (Object) new support.StreamBundle(s, s, s, s, null, null, owner)).createSource();
        assertSame(s, ((bundles.ConsumerBundle) consumer).fourth);
        assertSame(owner, ((bundles.ConsumerBundle) consumer).seventh);
    }

    // Formats and sizes of the map; a null map gives null, null and 0.
    @Test public void streamConfigurationQueries() {
        // Robolectric's builder gives a map with a single YUV_420_888 output of 640x480.
        CompatImpl configs = new CompatImpl(2, (Object) StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).build());
        assertTrue(List.of(configs.getOutputFormats()).contains(ImageFormat.YUV_420_888));
        assertEquals(new Size(640, 480), configs.getOutputSizes(ImageFormat.YUV_420_888)[0]);
        // A null map must not throw: formats and sizes come back null and the minimum frame
        // duration 0.
        CompatImpl none = new CompatImpl(2, (Object) null);
        assertNull(none.getOutputFormats());
        assertNull(none.getOutputSizes(ImageFormat.YUV_420_888));
        assertEquals(0L, none.getMinFrameDuration(ImageFormat.YUV_420_888, new Size(640, 480)));
    }

    // The first call makes a 256-bit key for the salt, the second finds it.
    @Test public void keyForAnAppSaltIsCreatedOnceAndFoundAgain() throws Exception {
        // Registers the test key store provider with the JCA before any key lookup.
        Security.addProvider(new keystore.AndroidKeyStoreProvider());
        int[] configured = {0};
        // The configurer only counts its calls, so a count of 1 after two lookups shows that the
        // second lookup found the stored key instead of generating a new one.
        CompatImpl keys = new CompatImpl(1, (Object) (keygen.KeyConfigurer) builder -> configured[0]++);
        SecretKey key = keys.getSecretKey("vault");
        // 32 encoded bytes are 256 bits.
        assertEquals(32, key.getEncoded().length);
        assertSame(key, keys.getSecretKey("vault"));
        assertEquals(1, configured[0]);
    }

    /**
     * Builds an AES-GCM cipher over a fixed 32-byte key, with a 128-bit tag and a 12-byte IV whose
     * first byte the caller picks.
     */
    private static Cipher cipher(int mode, byte firstIvByte) throws Exception {
        byte[] iv = new byte[12];
        iv[0] = firstIvByte;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(new byte[32], "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    // The IV goes in front; a cipher on another IV gives null.
    @Test public void encryptsAndDecryptsAString() throws Exception {
        byte[] blob = CompatImpl.encryptString("hello", cipher(Cipher.ENCRYPT_MODE, (byte) 1)).data;
        // 33 bytes are the 12-byte IV, the 5 bytes of "hello" and the 16-byte tag, with the IV
        // first, so blob[0] is the IV's first byte.
        assertEquals(33, blob.length);
        assertEquals(1, blob[0]);
        assertEquals("hello", CompatImpl.decryptString(blob, cipher(Cipher.DECRYPT_MODE, (byte) 1)));
        // A different IV makes the GCM tag check fail, and decryptString returns null instead of
        // throwing.
        assertNull(CompatImpl.decryptString(blob, cipher(Cipher.DECRYPT_MODE, (byte) 2)));
    }

    /**
     * Builds shadow NetworkCapabilities with an optional internet capability and the given
     * transports, then asks CompatImpl for the transport names.
     */
    private static List network(boolean internet, int... transports) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        return CompatImpl.getNetworkTransports(capabilities);
    }

    @Test public void listsTransportsOfAnInternetNetwork() {
        // The names come out in the method's own order, wifi, vpn, mobile, not in the order
        // cellular, wifi, vpn in which they were added.
        assertEquals(List.of("wifi", "vpn", "mobile"), network(true, NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN));
        // Internet with no known transport gives "other"; without internet, even on wifi, or with
        // null capabilities, the answer is "none".
        assertEquals(List.of("other"), network(true));
        assertEquals(List.of("none"), network(false, NetworkCapabilities.TRANSPORT_WIFI));
        assertEquals(List.of("none"), CompatImpl.getNetworkTransports(null));
    }

    // The device's quirk when it has it, else null; kind 25 starts with an empty map;
    // the camera's quirk source is kept.
    @Test public void holdsDeviceQuirksAndQuirkSource() {
        // Kind 3 without a target holds the device quirk, which is null on Robolectric's default
        // hardware.
        assertNull(new CompatImpl(3).target);
        // Once ShadowBuild reports this hardware name, kind 3 holds the close-camera-device quirk.
        ShadowBuild.setHardware("samsungexynos7870");
        assertTrue(new CompatImpl(3).target instanceof androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk);
        assertTrue(((periods.CacheMap) new CompatImpl(25).target).isEmpty());
        app.sources.SourceHolder backend = new app.sources.SourceHolder(null, null);
        // The three-argument constructor always sets kind 12 and keeps the first argument as its
        // target.
        CompatImpl holder = new CompatImpl(backend, null, null);
        assertEquals(12, holder.kind);
        assertSame(backend, holder.target);
    }
}
