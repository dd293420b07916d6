/*
 * Exercises Dispatcher, a single class whose constructor form and int kind pick what it does. It
 * is tested across subtitles, media extraction, renderer and audio setup, camera zoom and stream
 * resolution, surface hand-off, session callbacks, stored events and task results. parseVtt feeds
 * WebVTT text to a kind 21 dispatcher and flattens each emitted cue group. pack and input put a
 * pack carrying a given scr behind an ExtractorInput. camera and useCase give a camera with fixed
 * sizes and use cases with chosen config options. Tests that post work idle the main looper before
 * asserting.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.camera.HandlerExecutor;
import audio.AudioSink;
import audio.AudioSinkHolder;
import audio.OffloadSupport;
import audio.ValueTriple;
import availability.AvailabilityChecker;
import callbacks.CallbackList;
import cameraimpl.CameraConfig;
import cameraimpl.CameraInfoInternal;
import cameraimpl.StreamSpec;
import cameraimpl.UseCaseConfig;
import camerasupport.CameraSurfaceContext;
import camerasupport.SurfaceCombinationRegistry;
import capture.CameraInfoHolder;
import capture.CaptureRequestProcessor;
import capture.RequestPriority;
import characteristics.CameraMetadataImpl;
import com.google.android.gms.common.api.Status;
import core.NodeHolder;
import datasource.ContextDataSourceFactory;
import dualsurface.DualSurfaceProcessor;
import extension.ExtensionLoader;
import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.TimestampSearchResult;
import fonts.TypefaceResult;
import image.ImageRenderer;
import media.ByteParser;
import media.TimestampAdjuster;
import mediacommon.AudioAttrs;
import mediacommon.Format;
import metadataoutput.MetadataRenderer;
import motion.MotionRenderer;
import playback.AnalyticsEvent;
import playback.Renderer;
import pmt.ProgramMapReader;
import resolution.ResolutionResult;
import subtitles.OutputOptions;
import surface.OutputSpec;
import surface.SurfaceListener;
import surface.SurfaceOutput;
import tasks.TaskCompletionSource;
import text.TextRenderer;
import ts.SectionReader;
import ts.TsExtractor;
import usecase.UseCase;
import video.VideoRenderer;
import webvtt.CueInfo;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    /**
     * One above Long.MIN_VALUE; passed as the start time where a test wants cues in plain time
     * order.
     */
    private static final long UNSET = -9223372036854775807L;

    /**
     * Public, with a public int constructor, so ExtensionLoader can find it by class name and
     * build it with an int; createExtractor(7) checks that the value arrives.
     */
    public static final class Ext implements Extractor {
        public final int value;

        public Ext(int value) {
            this.value = value;
        }
    }

    private static List<String> parseVtt(String vtt, long startTime) {
        List<String> groups = new ArrayList<>();
        byte[] data = vtt.getBytes(StandardCharsets.UTF_8);
        // Each emitted group becomes its cue texts, each followed by a space, then @start+duration
        // in microseconds.
        new Dispatcher(21).parseWebVtt(data, 0, data.length, new OutputOptions(startTime, true), (cues, start, duration) -> {
            StringBuilder texts = new StringBuilder();
            for (Object cue : cues) {
                texts.append(((CueInfo) cue).text).append(' ');
            }
            groups.add(texts + "@" + start + "+" + duration);
        });
        return groups;
    }

    @Test
    public void webVttGivesStyledCuesInTimeOrder() {
        String vtt = "WEBVTT\n\nSTYLE\n::cue(.loud) { color: red; font-weight: bold }\n\nNOTE a remark\n\n"
                + "00:00.000 --> 00:01.000\n<c.loud>Hello</c> &amp; bye\n\nid\n00:00.500 --> 00:02.000\nWorld\n";
        List<CueInfo> cues = new ArrayList<>();
        byte[] data = vtt.getBytes(StandardCharsets.UTF_8);
        List<String> groups = new ArrayList<>();
        new Dispatcher(21).parseWebVtt(data, 0, data.length, new OutputOptions(UNSET, false), (shown, start, duration) -> {
            cues.addAll(shown);
            groups.add(shown.size() + "@" + start + "+" + duration);
        });
        // Times are in microseconds: cues at 0–1 s and 0.5–2 s give [0, 0.5 s) with one cue, [0.5,
        // 1 s) with both, and [1, 2 s) with the second alone.
        assertEquals(Arrays.asList("1@0+500000", "2@500000+500000", "1@1000000+1000000"), groups);
        Spanned hello = (Spanned) cues.get(0).text;
        // The <c.loud> tag is dropped from the text and &amp; becomes &; the STYLE rule for .loud
        // makes Hello red and bold, with the color ending at index 5.
        assertEquals("Hello & bye", hello.toString());
        ForegroundColorSpan color = hello.getSpans(0, 5, ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        assertEquals(5, hello.getSpanEnd(color));
        assertEquals(1, hello.getSpans(0, 5, StyleSpan.class).length);

        String late = "WEBVTT\n\n00:00.000 --> 00:01.000\nA\n\nSTYLE\n::cue { color: red }\n";
        // A STYLE block after the first cue is refused, as is text without the WEBVTT header.
        assertThrows(IllegalArgumentException.class, () -> parseVtt(late, UNSET));
        assertThrows(IllegalArgumentException.class, () -> parseVtt("VTT\n", UNSET));
    }

    @Test
    public void cuesFromAStartTimeComeFirstThenTheEarlierOnes() {
        String vtt = "WEBVTT\n\n00:00.000 --> 00:01.000\nA\n\n00:02.000 --> 00:03.000\nB\n";
        // With start time 500000, cue A is cut at that point: its part from 0.5 s comes first,
        // then B, and the part before 0.5 s is emitted last.
        assertEquals(Arrays.asList("A @500000+500000", "B @2000000+1000000", "A @0+500000"), parseVtt(vtt, 500000));
    }

    private static byte[] pack(long scr) {
        // Spreads scr over bytes 4 to 8 after the four-byte start code: bits 32–30 and 29–28 in
        // byte 4, 27–20 in byte 5, 19–15 and 14–13 in byte 6, 12–5 in byte 7 and 4–0 in byte 8,
        // with the fixed bits 0x44 and 0x04 set beside them.
        return new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | ((scr >> 30) & 7) << 3 | ((scr >> 28) & 3)), (byte) (scr >> 20),
                (byte) (0x04 | ((scr >> 15) & 0x1F) << 3 | ((scr >> 13) & 3)), (byte) (scr >> 5), (byte) (0x04 | (scr & 0x1F) << 3),
                1, 0, 0, 3, (byte) 0xF8};
    }

    private static ExtractorInput input(byte[] data, long position) {
        // peekFully always copies from the start of data whatever the read position is, and
        // getLength puts the end at position plus the data length, so position only shifts the
        // offsets the search reports.
        return new ExtractorInput() {
            public long getPosition() { return position; }
            public long getLength() { return position + data.length; }
            public void peekFully(byte[] target, int offset, int length) { System.arraycopy(data, 0, target, offset, length); }
        };
    }

    @Test
    public void programStreamSearchFindsThePackBeforeTheTarget() {
        byte[] data = pack(90000);
        // With the adjuster at 450000, target 500000 gives type 0 at offset 1004, four bytes past
        // where the input starts.
        TimestampSearchResult near = new Dispatcher(new TimestampAdjuster(450000)).findSyncPosition(input(data, 1000), 500000);
        assertEquals(0, near.type);
        assertEquals(1004, near.offset);
        // Target 400000 gives type -1 with timestamp 450000, and the offset stays at the input
        // start.
        TimestampSearchResult past = new Dispatcher(new TimestampAdjuster(450000)).findSyncPosition(input(data, 1000), 400000);
        assertEquals(-1, past.type);
        assertEquals(450000, past.timestamp);
        assertEquals(1000, past.offset);
        // With the adjuster at 0 the result is type -2 and the next offset lies just past this
        // input's bytes; 40 zero bytes hold no 0,0,1 start code and give NOT_FOUND itself.
        TimestampSearchResult before = new Dispatcher(new TimestampAdjuster(0)).findSyncPosition(input(data, 1000), 500000);
        assertEquals(-2, before.type);
        assertEquals(1000 + data.length, before.offset);
        assertSame(TimestampSearchResult.NOT_FOUND, new Dispatcher(new TimestampAdjuster(0)).findSyncPosition(input(new byte[40], 0), 500000));
    }

    @Test
    public void programAssociationTableAddsOneReaderPerNewPid() {
        TsExtractor extractor = new TsExtractor(0);
        Dispatcher pat = new Dispatcher(extractor);
        // Registering the table's reader at PID 0 lets the assert below check that it is removed
        // once the table has been read.
        extractor.readers.put(0, new SectionReader(pat));
        byte[] section = {0, (byte) 0xB0, 0x0D, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xE1, 0};
        ByteParser parser = new ByteParser();
        parser.reset(section, section.length);
        pat.parsePackets(parser);
        parser.reset(section, section.length);
        // The same section parsed a second time must not add a second program map reader or count
        // it again, so remainingPmtCount stays 1.
        pat.parsePackets(parser);
        ProgramMapReader pmt = (ProgramMapReader) ((SectionReader) extractor.readers.get(256)).reader;
        assertEquals(256, pmt.pid);
        assertEquals(1, extractor.remainingPmtCount);
        assertNull(extractor.readers.get(0));
    }

    @Test
    public void missingExtensionGivesNullAndIsNotLookedUpAgain() {
        Dispatcher missing = new Dispatcher(new ExtensionLoader("no.such.Extension"));
        assertNull(missing.createExtractor());
        // The failed lookup sets the flag held in secondary, and the second call returns null
        // without looking the class up again.
        assertTrue(((AtomicBoolean) missing.secondary).get());
        assertNull(missing.createExtractor());
        Dispatcher present = new Dispatcher(new ExtensionLoader(Ext.class.getName(), int.class));
        assertEquals(7, ((Ext) present.createExtractor(7)).value);
        // A String where the constructor takes an int throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> present.createExtractor("seven"));
    }

    @Test
    public void dataSourceFactoryWrapsANewHttpOneEachCall() {
        Context context = RuntimeEnvironment.getApplication();
        Dispatcher provider = new Dispatcher(context, 4);
        ContextDataSourceFactory first = (ContextDataSourceFactory) provider.createDataSourceFactory();
        ContextDataSourceFactory second = (ContextDataSourceFactory) provider.createDataSourceFactory();
        assertSame(context, first.context);
        // Each call wraps a new base factory, while both calls share the application context.
        assertNotSame(first.base, second.base);
    }

    @Test
    public void renderersComeInPlayerOrder() {
        Dispatcher factory = new Dispatcher(RuntimeEnvironment.getApplication(), 11);
        Handler handler = new Handler(Looper.getMainLooper());
        List<Exception> errors = new ArrayList<>();
        // Seven renderers come back in a fixed order: video, audio, text, two metadata, motion and
        // image.
        Renderer[] renderers = factory.createRenderers(handler, errors::add, errors::add, errors::add, errors::add);
        Class[] kinds = {VideoRenderer.class, AudioSinkHolder.class, TextRenderer.class, MetadataRenderer.class,
                MetadataRenderer.class, MotionRenderer.class, ImageRenderer.class};
        assertEquals(kinds.length, renderers.length);
        for (int i = 0; i < kinds.length; i++) {
            assertSame(kinds[i], renderers[i].getClass());
        }
        AudioSinkHolder audio = (AudioSinkHolder) renderers[1];
        // The audio sink's offload provider has kind 15, and the audio renderer keeps the handler
        // passed in.
        assertEquals(15, ((AudioSink) audio.sink).offloadProvider.kind);
        assertSame(handler, audio.handlerHolder.handler);
        // A null second listener is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> factory.createRenderers(handler, null, errors::add, errors::add, errors::add));
    }

    @Test
    public void offloadSupportFollowsThePlatform() {
        Dispatcher offload = new Dispatcher(RuntimeEnvironment.getApplication(), 15);
        Format format = new Format();
        format.sampleMimeType = "audio/mpeg";
        format.sampleRate = 48000;
        format.channelCount = 2;
        AudioAttrs attributes = new AudioAttrs();
        // The shadow AudioSystem has no offload support registered yet, so the answer is
        // UNSUPPORTED.
        assertSame(OffloadSupport.UNSUPPORTED, offload.getOffloadMode(format, attributes));
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(48000)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(AudioFormat.ENCODING_MP3).build();
        // Registers mode 2, the platform's gapless offload value, for 48 kHz stereo MP3 with these
        // attributes; the Format above matches that AudioFormat, so format support and gapless
        // follow, without speed change.
        ShadowAudioSystem.setOffloadPlaybackSupport(audioFormat, attributes.getPlatformAttributes(), 2);
        OffloadSupport support = offload.getOffloadMode(format, attributes);
        assertTrue(support.formatSupported);
        assertTrue(support.gaplessSupported);
        assertFalse(support.speedChangeSupported);
        format.channelCount = 9;
        // Nine channels no longer match the registered format, so the answer returns to
        // UNSUPPORTED.
        assertSame(OffloadSupport.UNSUPPORTED, offload.getOffloadMode(format, attributes));
    }

    @Test
    public void analyticsEventIsReplacedOnlyWhenListedKeysAgree() {
        Dispatcher holder = new Dispatcher(12);
        Map values = new HashMap();
        values.put("a", 1);
        values.put("b", 2);
        // filterKeys keeps only listed keys that the event has: a stays, b is not listed and c is
        // absent.
        assertEquals(Map.of("a", 1), Dispatcher.filterKeys(new AnalyticsEvent(values), Arrays.asList("a", "c")).values);
        Dispatcher.applyConfig(holder, new AnalyticsEvent(Map.of("a", 1)));
        ((HashMap) holder.primary).put(null, Arrays.asList("a"));
        AnalyticsEvent agreeing = new AnalyticsEvent(Map.of("a", 1, "b", 9));
        // a is 1 in both events, so the new event replaces the stored one even though b differs.
        Dispatcher.applyConfig(holder, agreeing);
        assertSame(agreeing, holder.secondary);
        // A different a makes applyConfig throw NullPointerException, and the stored event is left
        // as it was.
        assertThrows(NullPointerException.class, () -> Dispatcher.applyConfig(holder, new AnalyticsEvent(Map.of("a", 2))));
        assertSame(agreeing, holder.secondary);
    }

    @Test
    public void unmodifiableViewIsFrozenAtFirstCall() {
        Dispatcher holder = new Dispatcher(0);
        ((HashMap) holder.primary).put("x", 1);
        // The first call builds the view from x; the later put of y is not visible, and every call
        // returns that same view.
        Map view = holder.getUnmodifiableView();
        ((HashMap) holder.primary).put("y", 2);
        assertEquals(Map.of("x", 1), holder.getUnmodifiableView());
        assertSame(view, holder.getUnmodifiableView());
    }

    @Test
    public void cryptoInfoKeepsAZeroPattern() {
        MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
        Dispatcher crypto = new Dispatcher(info);
        assertSame(info, crypto.primary);
        assertTrue(crypto.secondary instanceof MediaCodec.CryptoInfo.Pattern);
    }

    @Test
    public void availabilityCacheStartsEmpty() {
        Dispatcher availability = new Dispatcher(28);
        assertEquals(0, ((SparseIntArray) availability.primary).size());
        assertSame(AvailabilityChecker.INSTANCE, availability.secondary);
    }

    private static CameraMetadataImpl camera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // A 4000x3000 active array, settings overrides 0 and 1 (the platform's OFF and ZOOM), and
        // output sizes for PRIVATE and JPEG streams.
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, new int[] {0, 1});
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080)).addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                // 0x21 is the HAL format (BLOB) that JPEG outputs are listed under.
                .addOutputSize(0x21, new Size(1920, 1080)).addOutputSize(0x21, new Size(4000, 3000)).build());
        return new CameraMetadataImpl(characteristics);
    }

    private static UseCase useCase(Object... options) {
        // Keys and values alternate; an odd count would fail on the missing last value.
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < options.length; i += 2) {
            map.put(options[i], options[i + 1]);
        }
        return new UseCase(new UseCaseConfig(map));
    }

    @Test
    public void zoomSetsAndResetsTheRequestKeys() {
        // Zoom on camera 0 is limited to the range 1 to 8.
        Dispatcher zoom = new Dispatcher(0, new CameraInfoHolder("0", camera()), new Range<>(1f, 8f));
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getSensorArraySize());
        CaptureRequestProcessor processor = new CaptureRequestProcessor();
        // 2 is in range, so the result completes at once, and the default-priority parameters get
        // the zoom ratio plus settings override 1, the ZOOM override the camera lists.
        assertTrue(zoom.setZoomRatio(2f, processor).result.isCompleted());
        Map<Object, Object> applied = processor.parameters.get(RequestPriority.DEFAULT);
        assertEquals(2f, applied.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        assertEquals(1, applied.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
        // 9 is above the maximum of 8 and is refused.
        assertThrows(IllegalArgumentException.class, () -> zoom.setZoomRatio(9f, processor));
        // After addZoomKeys the default-priority map is empty, so the zoom keys were taken back
        // out.
        zoom.addZoomKeys(processor);
        assertTrue(applied.isEmpty());
    }

    @Test
    public void resolvesNewUseCasesBesideAttachedOnes() {
        CameraInfoInternal info = new CameraInfoInternal("0", camera());
        Dispatcher resolver = new Dispatcher(new CameraSurfaceContext());
        resolver.secondary = new SurfaceCombinationRegistry(RuntimeEnvironment.getApplication(), Arrays.asList(info));
        UseCase preview = useCase();
        preview.attachedStreamSpec = new StreamSpec(new Size(640, 480), usecase.DynamicRange.SDR, null);
        UseCase capture = useCase(UseCaseConfig.CAPTURE_TYPE, 4);
        CameraConfig config = new CameraConfig(new HashMap<>());

        // The new capture use case gets the largest JPEG size, 4000x3000, while the attached
        // preview keeps its 640x480 stream spec.
        ResolutionResult result = resolver.buildSessionConfig(0, info, new ArrayList<>(Arrays.asList(capture)), new ArrayList<>(Arrays.asList(preview)), config, StreamSpec.FRAME_RATE_UNSPECIFIED, false);
        assertEquals(new Size(4000, 3000), ((StreamSpec) result.specs.get(capture)).resolution);
        assertEquals(new Size(640, 480), ((StreamSpec) result.specs.get(preview)).resolution);

        // A high-speed surface beside a regular one is refused.
        UseCase slowMotion = useCase(UseCaseConfig.SESSION_TYPE, 1);
        assertThrows(IllegalArgumentException.class, () -> resolver.buildSessionConfig(0, info, new ArrayList<>(Arrays.asList(slowMotion)), new ArrayList<>(Arrays.asList(preview)), config, StreamSpec.FRAME_RATE_UNSPECIFIED, false));
    }

    @Test
    public void previewAndAnalysisFindSizesTogether() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(4000, 3000), new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)}) {
            sizes.addOutputSize(ImageFormat.PRIVATE, size).addOutputSize(ImageFormat.YUV_420_888, size);
        }
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        CameraInfoInternal info = new CameraInfoInternal("0", new CameraMetadataImpl(characteristics));
        Dispatcher resolver = new Dispatcher(new CameraSurfaceContext());
        resolver.secondary = new SurfaceCombinationRegistry(RuntimeEnvironment.getApplication(), Arrays.asList(info));
        UseCase preview = useCase();
        UseCase analysis = useCase(UseCaseConfig.CAPTURE_TYPE, 8);

        // Four sizes in both PRIVATE and YUV leave room to fit preview and analysis in one session
        // with nothing attached, and both come out with a size.
        ResolutionResult result = resolver.buildSessionConfig(0, info, new ArrayList<>(Arrays.asList(preview, analysis)), new ArrayList<>(), new CameraConfig(new HashMap<>()), StreamSpec.FRAME_RATE_UNSPECIFIED, false);
        assertNotNull(((StreamSpec) result.specs.get(preview)).resolution);
        assertNotNull(((StreamSpec) result.specs.get(analysis)).resolution);
    }

    private static final class Output implements SurfaceOutput {
        /**
         * One surface is made up front and returned on every request, so the tests can compare
         * identities.
         */
        final Surface surface = new Surface(new SurfaceTexture(1));
        boolean closed;

        @Override
        public Surface b(Executor executor, q1.Consumer listener) {
            return surface;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void outputGoesToALiveProcessorAndIsClosedByAReleasedOne() {
        SurfaceListener processor = new SurfaceListener(new Handler(Looper.getMainLooper()));
        ValueTriple node = new ValueTriple();
        node.first = processor;
        Dispatcher callback = new Dispatcher(20, new OutputSpec(1), node);
        Output output = new Output();
        // With a live processor, the output reaches it through the main looper; after idling, the
        // processor maps the output to its surface and lists that surface.
        callback.releaseResource(output);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(output.surface, processor.b0.get(output));
        assertEquals(Arrays.asList(output.surface), processor.U.outputSurfaces);

        processor.released.set(true);
        Output late = new Output();
        // Once the processor is marked released, a new output is closed at once and never
        // recorded.
        callback.releaseResource(late);
        assertTrue(late.closed && !processor.b0.containsKey(late));
        // A surface failure is only logged, as a warning under the tag CXCP.
        callback.onSurfaceFailed(new IllegalStateException());
        assertEquals(android.util.Log.WARN, ShadowLog.getLogsForTag("CXCP").get(0).type);

        // Any other kind hands the output to the node's two-input processor.
        DualSurfaceProcessor dual = new DualSurfaceProcessor(new Handler(Looper.getMainLooper()));
        new Dispatcher(0, new OutputSpec(2), new NodeHolder(dual)).releaseResource(output);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(output.surface, dual.b0.get(output));
    }

    @Test
    public void sessionCallbacksFanOut() {
        Dispatcher session = new Dispatcher(18);
        List<String> heard = new ArrayList<>();
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession s) {
                heard.add("configured " + (s == session.primary));
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession s) {
                heard.add("failed");
            }

            @Override
            public void onClosed(CameraCaptureSession s) {
                heard.add("closed");
            }
        };
        ((CallbackList) session.secondary).callbacks = Arrays.asList(callback, callback);
        session.onSessionConfigured("0");
        session.onSessionConfigureFailed("0");
        session.onSessionClosed("0");
        assertEquals(Arrays.asList("configured true", "configured true", "failed", "failed", "closed", "closed"), heard);
    }

    @Test
    public void loadsABatchOfStoredEventsWithTheirMetadata() {
        // The store as the app builds it (ObjectWrapper kinds 21 and 20) is the one a load reads.
        app.camera2.ObjectWrapper schema = new app.camera2.ObjectWrapper(21, (Object) (ma.Provider) RuntimeEnvironment::getApplication);
        m7.SQLiteEventStore store = (m7.SQLiteEventStore) new app.camera2.ObjectWrapper(20, (Object) schema).get();
        SQLiteDatabase db = store.a();
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 2)");
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, uptime_ms, payload, code) VALUES (3, 1, 'a', 10, 1, x'01', 7)");
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload) VALUES (7, 1, 'b', 20, 2, 'json', x'02')");
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (3, 'k', 'v')");
        // The context as the store's own reader (m7.TransportContextsReader) gives it back is the one the batch is loaded for.
        h7.TransportContextImpl context = ((List<h7.TransportContextImpl>) m7.SQLiteEventStore.g(db.rawQuery("SELECT _id, backend_name, priority, extras FROM transport_contexts", null), m7.TransportContextsReader.U)).get(0);

        // Kind 0 over the store and context reads both events for context 1 in id order. Event 3
        // comes with code 7, the default encoding and metadata k=v; event 7 comes with json
        // encoding and no metadata.
        List<PersistedEvent> events = (List<PersistedEvent>) new Dispatcher(0, store, context).apply(db);
        assertEquals(2, events.size());
        assertEquals(3, events.get(0).id);
        assertEquals(Map.of("k", "v"), events.get(0).event.metadata);
        assertEquals(Integer.valueOf(7), events.get(0).event.code);
        assertEquals(EventStore.DEFAULT_ENCODING, events.get(0).event.encoding);
        assertEquals("json", events.get(1).event.encoding.name);
        assertTrue(events.get(1).event.metadata.isEmpty());
        // A context that matches no stored row gives an empty list.
        assertTrue(((List) new Dispatcher(0, store, new h7.TransportContextImpl("other", null, 0)).apply(db)).isEmpty());
    }

    @Test
    public void statusFailsPendingCallsAndCompletedOnesDropOut() {
        Dispatcher owner = new Dispatcher(23);
        TaskCompletionSource always = new TaskCompletionSource();
        TaskCompletionSource onlyAll = new TaskCompletionSource();
        Map<Object, Object> sources = (Map<Object, Object>) owner.secondary;
        sources.put(always, true);
        sources.put(onlyAll, false);
        // The complete listener removes always from the map once its task completes.
        always.task.addOnCompleteListener(new Dispatcher(0, always, owner));

        // false fails only the sources marked true: always fails with "7: network" and drops out
        // of the map, while onlyAll stays pending.
        owner.dispatchResult(false, new Status(7, "network"));
        assertEquals("7: network", always.task.error.getMessage());
        assertTrue(!onlyAll.task.complete && !sources.containsKey(always));
        // true fails the remaining sources too, so onlyAll gets an ApiException carrying status 8.
        owner.dispatchResult(true, new Status(8, null));
        assertEquals(8, ((apierrors.ApiException) onlyAll.task.error).status.getStatusCode());
    }

    @Test
    public void fontResultIsDeliveredOnTheExecutor() {
        ObjectWrapper wrapper = new ObjectWrapper();
        Dispatcher delivery = new Dispatcher(0, wrapper, new HandlerExecutor(new Handler(Looper.getMainLooper())));
        // The result is posted through the HandlerExecutor, so the typeface is set only after the
        // main looper idles.
        delivery.onFontLoaded(new TypefaceResult(Typeface.DEFAULT_BOLD, 0));
        assertNull(wrapper.typeface);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.DEFAULT_BOLD, wrapper.typeface);
        // A result with no typeface passes on its reason, 3, as failureReason.
        delivery.onFontLoaded(new TypefaceResult(null, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, wrapper.failureReason);
    }

    @Test
    public void holderKinds() {
        Dispatcher named = new Dispatcher("sync", null, null);
        // clear empties secondary on a named dispatcher.
        named.clear();
        assertNull(named.secondary);
        Dispatcher quirks = new Dispatcher(14);
        assertTrue(quirks.primary == null && quirks.secondary == null);
        assertSame(coroutinestate.CoroutineState.INITIAL, new Dispatcher(new coroutines.ParentJob() {}).secondary);
        actions.ActionTarget target = new actions.ActionTarget() {};
        assertSame(target, new Dispatcher(target).secondary);
    }
}
