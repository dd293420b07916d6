package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioSystem;

import audio.AudioSink;
import audio.AudioSinkHolder;
import audio.OffloadSupport;
import availability.AvailabilityChecker;
import datasource.ContextDataSourceFactory;
import extension.ExtensionLoader;
import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.TimestampSearchResult;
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
import subtitles.OutputOptions;
import text.TextRenderer;
import ts.SectionReader;
import ts.TsExtractor;
import video.VideoRenderer;
import webvtt.CueInfo;

@RunWith(RobolectricTestRunner.class)
public class DispatcherMediaTest {

    private static final long UNSET = -9223372036854775807L;

    public static final class Ext implements Extractor {
        public final int value;

        public Ext(int value) {
            this.value = value;
        }
    }

    private static List<String> parseVtt(String vtt, long startTime) {
        List<String> groups = new ArrayList<>();
        byte[] data = vtt.getBytes(StandardCharsets.UTF_8);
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
        // D-1
        String vtt = "WEBVTT\n\nSTYLE\n::cue(.loud) { color: red; font-weight: bold }\n\nNOTE a remark\n\n"
                + "00:00.000 --> 00:01.000\n<c.loud>Hello</c> &amp; bye\n\nid\n00:00.500 --> 00:02.000\nWorld\n";
        List<CueInfo> cues = new ArrayList<>();
        byte[] data = vtt.getBytes(StandardCharsets.UTF_8);
        List<String> groups = new ArrayList<>();
        new Dispatcher(21).parseWebVtt(data, 0, data.length, new OutputOptions(UNSET, false), (shown, start, duration) -> {
            cues.addAll(shown);
            groups.add(shown.size() + "@" + start + "+" + duration);
        });
        assertEquals(Arrays.asList("1@0+500000", "2@500000+500000", "1@1000000+1000000"), groups);
        Spanned hello = (Spanned) cues.get(0).text;
        assertEquals("Hello & bye", hello.toString());
        ForegroundColorSpan color = hello.getSpans(0, 5, ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        assertEquals(5, hello.getSpanEnd(color));
        assertEquals(1, hello.getSpans(0, 5, StyleSpan.class).length);

        String late = "WEBVTT\n\n00:00.000 --> 00:01.000\nA\n\nSTYLE\n::cue { color: red }\n";
        assertThrows(IllegalArgumentException.class, () -> parseVtt(late, UNSET));
        assertThrows(IllegalArgumentException.class, () -> parseVtt("VTT\n", UNSET));
    }

    @Test
    public void cuesFromAStartTimeComeFirstThenTheEarlierOnes() {
        String vtt = "WEBVTT\n\n00:00.000 --> 00:01.000\nA\n\n00:02.000 --> 00:03.000\nB\n";
        assertEquals(Arrays.asList("A @500000+500000", "B @2000000+1000000", "A @0+500000"), parseVtt(vtt, 500000));
    }

    private static byte[] pack(long scr) {
        return new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | ((scr >> 30) & 7) << 3 | ((scr >> 28) & 3)), (byte) (scr >> 20),
                (byte) (0x04 | ((scr >> 15) & 0x1F) << 3 | ((scr >> 13) & 3)), (byte) (scr >> 5), (byte) (0x04 | (scr & 0x1F) << 3),
                1, 0, 0, 3, (byte) 0xF8};
    }

    private static ExtractorInput input(byte[] data, long position) {
        return new ExtractorInput() {
            public long getPosition() { return position; }
            public long getLength() { return position + data.length; }
            public void peekFully(byte[] target, int offset, int length) { System.arraycopy(data, 0, target, offset, length); }
        };
    }

    @Test
    public void programStreamSearchFindsThePackBeforeTheTarget() {
        // D-2
        byte[] data = pack(90000);
        TimestampSearchResult near = new Dispatcher(new TimestampAdjuster(450000)).findSyncPosition(input(data, 1000), 500000);
        assertEquals(0, near.type);
        assertEquals(1004, near.offset);
        TimestampSearchResult past = new Dispatcher(new TimestampAdjuster(450000)).findSyncPosition(input(data, 1000), 400000);
        assertEquals(-1, past.type);
        assertEquals(450000, past.timestamp);
        assertEquals(1000, past.offset);
        TimestampSearchResult before = new Dispatcher(new TimestampAdjuster(0)).findSyncPosition(input(data, 1000), 500000);
        assertEquals(-2, before.type);
        assertEquals(1000 + data.length, before.offset);
        assertSame(TimestampSearchResult.NOT_FOUND, new Dispatcher(new TimestampAdjuster(0)).findSyncPosition(input(new byte[40], 0), 500000));
    }

    @Test
    public void programAssociationTableAddsOneReaderPerNewPid() {
        // D-3
        TsExtractor extractor = new TsExtractor(0);
        Dispatcher pat = new Dispatcher(extractor);
        extractor.readers.put(0, new SectionReader(pat));
        byte[] section = {0, (byte) 0xB0, 0x0D, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xE1, 0};
        ByteParser parser = new ByteParser();
        parser.reset(section, section.length);
        pat.parsePackets(parser);
        parser.reset(section, section.length);
        pat.parsePackets(parser);
        ProgramMapReader pmt = (ProgramMapReader) ((SectionReader) extractor.readers.get(256)).reader;
        assertEquals(256, pmt.pid);
        assertEquals(1, extractor.remainingPmtCount);
        assertNull(extractor.readers.get(0));
    }

    @Test
    public void missingExtensionGivesNullAndIsNotLookedUpAgain() {
        // D-4
        Dispatcher missing = new Dispatcher(new ExtensionLoader("no.such.Extension"));
        assertNull(missing.createExtractor());
        assertTrue(((AtomicBoolean) missing.secondary).get());
        assertNull(missing.createExtractor());
        Dispatcher present = new Dispatcher(new ExtensionLoader(Ext.class.getName(), int.class));
        assertEquals(7, ((Ext) present.createExtractor(7)).value);
        assertThrows(IllegalStateException.class, () -> present.createExtractor("seven"));
    }

    @Test
    public void dataSourceFactoryRoutesLocalUrisAndWrapsHttp() throws Exception {
        // D-5
        Context context = RuntimeEnvironment.getApplication();
        Dispatcher provider = new Dispatcher(context, 4);
        ContextDataSourceFactory first = (ContextDataSourceFactory) provider.createDataSourceFactory();
        assertNotSame(first, provider.createDataSourceFactory());
        File file = File.createTempFile("clip", ".vtt");
        Files.write(file.toPath(), "WEBVTT".getBytes(StandardCharsets.UTF_8));
        assertEquals("WEBVTT", new String(first.open(Uri.fromFile(file)).readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void renderersComeInPlayerOrder() {
        // D-6
        Dispatcher factory = new Dispatcher(RuntimeEnvironment.getApplication(), 11);
        Handler handler = new Handler(Looper.getMainLooper());
        List<Exception> errors = new ArrayList<>();
        Renderer[] renderers = factory.createRenderers(handler, errors::add, errors::add, errors::add, errors::add);
        Class[] kinds = {VideoRenderer.class, AudioSinkHolder.class, TextRenderer.class, MetadataRenderer.class,
                MetadataRenderer.class, MotionRenderer.class, ImageRenderer.class};
        assertEquals(kinds.length, renderers.length);
        for (int i = 0; i < kinds.length; i++) {
            assertSame(kinds[i], renderers[i].getClass());
        }
        AudioSinkHolder audio = (AudioSinkHolder) renderers[1];
        assertEquals(15, ((AudioSink) audio.sink).offloadProvider.kind);
        assertSame(handler, audio.handlerHolder.handler);
        assertThrows(IllegalStateException.class, () -> factory.createRenderers(handler, null, errors::add, errors::add, errors::add));
    }

    @Test
    public void offloadSupportFollowsThePlatform() {
        // D-7
        Dispatcher offload = new Dispatcher(RuntimeEnvironment.getApplication(), 15);
        Format format = new Format();
        format.sampleMimeType = "audio/mpeg";
        format.sampleRate = 48000;
        format.channelCount = 2;
        AudioAttrs attributes = new AudioAttrs();
        assertSame(OffloadSupport.UNSUPPORTED, offload.getOffloadMode(format, attributes));
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(48000)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(AudioFormat.ENCODING_MP3).build();
        ShadowAudioSystem.setOffloadPlaybackSupport(audioFormat, attributes.getPlatformAttributes(), 2);
        OffloadSupport support = offload.getOffloadMode(format, attributes);
        assertTrue(support.formatSupported);
        assertTrue(support.gaplessSupported);
        assertFalse(support.speedChangeSupported);
        format.channelCount = 9;
        assertSame(OffloadSupport.UNSUPPORTED, offload.getOffloadMode(format, attributes));
    }

    @Test
    public void analyticsEventIsReplacedOnlyWhenListedKeysAgree() {
        // D-15
        Dispatcher holder = new Dispatcher(12);
        Map values = new HashMap();
        values.put("a", 1);
        values.put("b", 2);
        assertEquals(Map.of("a", 1), Dispatcher.filterKeys(new AnalyticsEvent(values), Arrays.asList("a", "c")).values);
        Dispatcher.applyConfig(holder, new AnalyticsEvent(Map.of("a", 1)));
        ((HashMap) holder.primary).put(null, Arrays.asList("a"));
        AnalyticsEvent agreeing = new AnalyticsEvent(Map.of("a", 1, "b", 9));
        Dispatcher.applyConfig(holder, agreeing);
        assertSame(agreeing, holder.secondary);
        assertThrows(NullPointerException.class, () -> Dispatcher.applyConfig(holder, new AnalyticsEvent(Map.of("a", 2))));
        assertSame(agreeing, holder.secondary);
    }

    @Test
    public void unmodifiableViewIsFrozenAtFirstCall() {
        // D-16
        Dispatcher holder = new Dispatcher(0);
        ((HashMap) holder.primary).put("x", 1);
        Map view = holder.getUnmodifiableView();
        ((HashMap) holder.primary).put("y", 2);
        assertEquals(Map.of("x", 1), holder.getUnmodifiableView());
        assertSame(view, holder.getUnmodifiableView());
    }

    @Test
    public void cryptoInfoKeepsAZeroPattern() {
        // D-18
        MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
        Dispatcher crypto = new Dispatcher(info);
        assertSame(info, crypto.primary);
        assertTrue(crypto.secondary instanceof MediaCodec.CryptoInfo.Pattern);
    }

    @Test
    public void availabilityCacheStartsEmpty() {
        // D-20
        Dispatcher availability = new Dispatcher(28);
        assertEquals(0, ((SparseIntArray) availability.primary).size());
        assertSame(AvailabilityChecker.INSTANCE, availability.secondary);
    }
}
