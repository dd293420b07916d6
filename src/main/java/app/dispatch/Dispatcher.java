/*
 * Packs many small, unrelated roles into one class: an int kind plus two untyped slots, primary
 * and secondary, whose contents are chosen by whichever constructor built the instance. Methods
 * cast those slots to the types their role expects, so a method needs an instance whose slots hold
 * exactly those types. Roles shown include WebVTT and transport-stream parsing, program-stream
 * seeking, camera zoom and stream-spec resolution, event-store reads, renderer and audio-offload
 * setup, and callback fan-out. Some roles link instances: onComplete removes a task from the map
 * that another instance's dispatchResult reads.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.lifecycle.a1_2;

import apierrors.ApiException;
import apierrors.StatusCallback;

import audio.AudioCapabilities;
import audio.AudioSink;
import audio.AudioSinkBuilder;
import audio.AudioSinkHolder;
import audio.CapabilitiesReceiver;
import audio.OffloadSupport;
import audio.OutputProviders;
import audio.TrimmingProcessor;
import audio.ValueTriple;

import audioproc.AudioFormatSpec;
import audioproc.AudioManagers;
import audioproc.AudioProcessor;
import audioproc.SonicProcessor;

import availability.AvailabilityChecker;

import actions.ActionTarget;

import bits.IntReader;

import callbacks.CallbackList;

import camerasupport.CameraSurfaceContext;
import camerasupport.FeatureComboMode;
import camerasupport.FeatureSettings;
import camerasupport.SupportedSurfaceCombination;
import camerasupport.SurfaceCombinationRegistry;

import cameraimpl.AttachedSurfaceInfo;
import cameraimpl.CameraConfig;
import cameraimpl.CameraInfoInternal;
import cameraimpl.ConfigFactory;
import cameraimpl.FormatHolder;
import cameraimpl.ReadableConfig;
import cameraimpl.SpecsResult;
import cameraimpl.StreamSpec;
import cameraimpl.StreamUseCase;
import cameraimpl.SurfaceConfig;
import cameraimpl.SurfaceSizeDefinition;
import cameraimpl.UseCaseConfig;

import capture.CameraInfoHolder;
import capture.CaptureRequestProcessor;
import capture.CaptureSessionWrapper;
import capture.CaptureStateHolder;
import capture.DisplaySizes;
import capture.RequestPriority;

import characteristics.CameraMetadataImpl;

import checks.Checks;

import collections.ArrayLookups;
import collections.CollectionSizes;
import collections.EmptyCollection;
import collections.ListBuilders;
import collections.ListOps;
import collections.MapBuilder;

import com.google.android.gms.common.api.Status;

import core.EventBuilder;
import app.camera.HandlerExecutor;
import core.NodeHolder;

import coroutines.Deferred;
import coroutines.JobKey;
import coroutines.ParentJob;

import coroutinestate.CoroutineState;

import datasource.ContextDataSourceFactory;
import datasource.DataSourceFactory;
import datasource.DataSourceFactoryProvider;
import datasource.HttpSourceFactory;

import scanner.events.DispatchTask;

import dualsurface.DualSurfaceProcessor;

import encoding.Encoding;

import extension.ExtensionLoader;

import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.ExtractorOutput;
import extractors.TimestampSearchResult;
import extractors.TimestampSeeker;

import fonts.TypefaceResult;

import futures.DeferredCall;
import futures.ResultCallback;

import geometry.RectSizes;

import helpers.AudioCapabilitiesBuilder;
import helpers.FontFailureTask;

import highspeed.HighSpeedResolver;

import image.ImageRenderer;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ResultListener;

import lookups.ConfigLookup;

import media.AppConstants;
import media.AudioLog;
import media.BitParser;
import media.ByteParser;
import media.ColorParser;
import media.CueConsumer;
import media.TimestampAdjuster;

import mediacommon.AudioAttrs;
import mediacommon.Format;
import mediacommon.MimeTypes;
import mediacommon.ParserException;

import metadata.CameraMetadata;
import metadata.CameraMetadataCompanion;

import metadataoutput.MetadataRenderer;

import motion.MotionRenderer;

import outputs.OutputTask;

import offload.OffloadSupportBuilder;

import playback.AnalyticsContext;
import playback.AnalyticsEvent;
import playback.Renderer;

import pmt.ProgramMapReader;

import quirks.DeviceQuirks;

import resolution.ConfigPair;
import resolution.ResolutionResult;
import resolution.UseCaseConfigs;

import runtime.Failures;
import app.streaming.tasks.Task;

import stabilization.StabilizationMode;

import streamsharing.StreamSharing;

import subtitles.OutputOptions;
import subtitles.SubtitleParser;

import support.ContextHelper;
import support.MetadataReader;

import surface.OutputSpec;
import surface.SurfaceListener;
import surface.SurfaceOutput;

import tasks.OnCompleteListener;
import tasks.PendingTask;
import tasks.TaskCompletionSource;

import text.TextRenderer;

import transport.EventInternal;
import transport.TransportContext;

import ts.SectionPayloadReader;
import ts.SectionReader;
import ts.TimestampReader;
import ts.TrackIdGenerator;
import ts.TsExtractor;

import tuples.KeyValue;

import usecase.DynamicRange;
import usecase.UseCase;

import util.AsciiCase;
import app.util.ErrorLog;
import util.Preconditions;
import support.Preconditions2;
import util.StateFlows;
import util.SubtitleOutputs;
import util.SurfaceTargets;
import util.UseCaseQueries;

import video.VideoRenderer;
import video.VideoRendererBuilder;

import webvtt.CssParser;
import webvtt.CssStyle;
import webvtt.CueInfo;
import webvtt.CueParser;
import webvtt.HeaderValidator;

import zoom.ZoomImpl;

public final class Dispatcher implements DatabaseFunction, DataSourceFactoryProvider, ZoomImpl, ResultCallback, SubtitleParser, OnCompleteListener, TimestampSeeker, SectionPayloadReader {
    // Selects which of the shared roles this instance serves.
    public int kind;
    /**
     * First role-specific slot. For example, it holds a HashMap for kind 12 and for the default
     * branch of the int constructor, the application Context for kind 15, or the TimestampAdjuster
     * for kind 26.
     */
    public Object primary;
    /**
     * Second role-specific slot. It may hold a baseline (the last accepted AnalyticsEvent for kind
     * 12), a lazily filled cache (the Boolean in getOffloadMode, the view in getUnmodifiableView)
     * or a nested Dispatcher (kind 19). Several constructors leave it null.
     */
    public Object secondary;

    /**
     * Fills both slots for kinds 12, 14, 18, 19, 21, 23 and 28. Any other kind gets a fresh
     * HashMap in primary and leaves secondary null, which is the state getUnmodifiableView expects
     * before its first call.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                primary = new HashMap<>();
                // Kind 12 starts from the empty event, so the first applyConfig compares incoming
                // events against AnalyticsEvent.EMPTY.
                secondary = AnalyticsEvent.EMPTY;
                return;
            case 14:
                primary = (ImageCaptureFailedForSpecificCombinationQuirk) DeviceQuirks.registry.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                secondary = (PreviewGreenTintQuirk) DeviceQuirks.registry.get(PreviewGreenTintQuirk.class);
                return;
            case 18:
                primary = new CaptureSessionWrapper();
                secondary = StateFlows.create(EmptyCollection.INSTANCE);
                return;
            case 19:
                {
                    CaptureStateHolder holder = new CaptureStateHolder();
                    holder.state = StateFlows.create(EmptyCollection.INSTANCE);
                    primary = holder;
                    // Kind 19 nests a kind-18 Dispatcher, so its secondary carries its own session
                    // wrapper and state flow, separate from the holder kept in primary.
                    secondary = new Dispatcher(18);
                    return;
                }
            case 21:
                // Kind 21 pairs a ByteParser with a CssParser, the two objects parseWebVtt casts
                // primary and secondary to.
                primary = new ByteParser();
                secondary = new CssParser();
                return;
            case 23:
                // Both maps hold their keys weakly, so an entry can disappear once nothing else
                // references its key. The synchronized wrappers lock on themselves, which is why
                // dispatchResult copies them inside synchronized blocks on the same maps.
                primary = Collections.synchronizedMap(new WeakHashMap<>());
                secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 28:
                {
                    AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
                    primary = new SparseIntArray();
                    secondary = checker;
                    return;
                }
            default:
                primary = new HashMap<>();
                return;
        }
    }

    /**
     * Accepts a new event as the current one only if, for every null-keyed entry in primary, the
     * new event agrees with the previous one on that entry's listed keys. Example: primary maps
     * null to [a], the previous event has a=1 and the new one a=2. The filtered copies differ, and
     * throw null raises a NullPointerException before secondary changes.
     */
    public static void applyConfig(Dispatcher dispatcher, AnalyticsEvent event) {
        dispatcher.getClass();
        // Iterates a copy of primary so the check sees a fixed set of entries. A non-null key
        // sends control to ExtensionLoader.throwUnexpected and returns without replacing
        // secondary.
        Iterator configEntries = new HashMap((HashMap) dispatcher.primary).entrySet().iterator();
        while(configEntries.hasNext()) {
            var entry = (Map.Entry)configEntries.next();
            if (entry.getKey() == null) {
                List keyList = (List)entry.getValue();
                if (!filterKeys(event, keyList).equals(filterKeys((AnalyticsEvent)dispatcher.secondary, keyList))) {
                    throw null;
                }
            } else {
                ExtensionLoader.throwUnexpected();
                return;
            }
        }

        // Reached only after every entry passed; the accepted event becomes the baseline for the
        // next call.
        dispatcher.secondary = event;
    }

    /**
     * Returns a new event holding only the entries of event.values whose keys appear in keys.
     * Listed keys that are absent add nothing, and the map of the input event is copied rather
     * than edited. Example: values {a=1, b=2} with keys [a, c] give an event with {a=1}.
     */
    public static AnalyticsEvent filterKeys(AnalyticsEvent event, List keys) {
        event.getClass();
        Map map = event.values;
        HashMap filtered = new HashMap(map);
        // A HashSet makes each membership test a hash lookup instead of a scan of the list.
        HashSet keysSet = new HashSet(keys);
        // Iterates the original map while removing from the copy, so the loop never modifies the
        // collection it walks.
        for (String key : (Set<String>) map.keySet()) {
            if (!keysSet.contains(key)) {
                filtered.remove(key);
            }
        }


        return new AnalyticsEvent(filtered);
    }

    /**
     * Routes a font result to the executor in secondary. Status 0 posts a DeferredCall carrying
     * the wrapper and the typeface; any other status posts a FontFailureTask carrying that status
     * code. Both outcomes are handed to the executor rather than handled on the calling thread.
     */
    public void onFontLoaded(TypefaceResult result) {
        HandlerExecutor executor = (HandlerExecutor)this.secondary;
        ObjectWrapper wrapper = (ObjectWrapper)this.primary;
        int code = result.status;
        if (code == 0) {
            Typeface typeface = result.typeface;
            var runnable = new DeferredCall(5, wrapper, typeface);
            executor.execute(runnable);
        } else {
            var runnable = new FontFailureTask(wrapper, code);
            executor.execute(runnable);
        }
    }

    /**
     * Fails pending tasks with an ApiException built from status. When flag is false, only entries
     * whose Boolean value is true are handled; when flag is true, every entry is. Example: flag
     * false with {t1=false, t2=true} in secondary fails only t2.
     */
    public void dispatchResult(boolean flag, Status status) {
        HashMap completedTasks1;
        // Each map is copied while holding its own lock. The loops below then walk private
        // snapshots, so onComplete may remove entries at the same time without disturbing the
        // iteration.
        synchronized ((Map)primary) {
            completedTasks1 = new HashMap((Map)primary);
        }

        HashMap completedTasks2;
        synchronized ((Map)secondary) {
            completedTasks2 = new HashMap((Map)secondary);
        }

        Iterator callbacks1 = completedTasks1.entrySet().iterator();

        while(true) {
            Map.Entry callback1;
            // The inner do-while skips entries that do not qualify. When the first snapshot runs
            // out, processing moves on to the second snapshot.
            do {
                if (!callbacks1.hasNext()) {
                    Iterator callbacks2 = completedTasks2.entrySet().iterator();

                    while(true) {
                        Map.Entry callback2;
                        do {
                            if (!callbacks2.hasNext()) {
                                return;
                            }

                            callback2 = (Map.Entry)callbacks2.next();
                        } while(!flag && !(Boolean)callback2.getValue());

                        ((TaskCompletionSource)callback2.getKey()).trySetError(new ApiException(status));
                    }
                }

                callback1 = (Map.Entry)callbacks1.next();
            } while(!flag && !(Boolean)callback1.getValue());

            // Any qualifying entry in the first snapshot ends the call through
            // ExtensionLoader.throwUnexpected, and the second snapshot is then not processed.
            callback1.getKey().getClass();
            ExtensionLoader.throwUnexpected();
            return;
        }
    }

    /**
     * Does nothing here; parsePackets creates section readers on demand, so no per-track set-up is
     * kept.
     */
    @Override
    public void onTracksLoaded(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {}

    /**
     * Loads up to store.config.loadBatchSize events for the transport context in secondary from
     * the SQLiteDatabase passed in, then attaches their metadata rows. It returns the same list it
     * filled. Each event that has metadata is replaced in that list by a rebuilt copy at the same
     * position.
     */
    @Override
    public Object apply(Object o) {
        EventStore store = (EventStore)this.primary;
        TransportContext transportContext = (TransportContext)this.secondary;
        SQLiteDatabase db = (SQLiteDatabase)o;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        store.getClass();
        List eventIds = new ArrayList();
        // A null id means the context has no stored row, so no events are read and eventIds stays
        // empty.
        Long contextId = EventStore.getContextId(db, transportContext);
        if (contextId != null) {
            // The batch size is passed as the query's LIMIT clause, which the Android query API
            // takes as a string. The context id is a bound selection argument rather than text
            // spliced into the SQL.
            Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.config.loadBatchSize));
            EventStore.tryWithCursor(cursor, new a1_2(store, eventIds, transportContext, 21));
        }

        Map events = new HashMap();
        // Builds a comma-separated id list. For ids 4, 7 and 9 the clause becomes event_id IN
        // (4,7,9); the size-1 check leaves no comma after the last id.
        StringBuilder idsQuery = new StringBuilder("event_id IN (");

        for(int i = 0; i < eventIds.size(); ++i) {
            idsQuery.append(((PersistedEvent)eventIds.get(i)).id);
            if (i < eventIds.size() - 1) {
                idsQuery.append(',');
            }
        }

        idsQuery.append(')');
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, idsQuery.toString(), null, (String)null, (String)null, (String)null);
        // MetadataReader fills events with a Set of MetadataEntry per event id, the types the
        // merge loop below casts to.
        EventStore.tryWithCursor(cursor, new MetadataReader(events));
        ListIterator iter = eventIds.listIterator();

        while(iter.hasNext()) {
            PersistedEvent event = (PersistedEvent)iter.next();
            long eventId = event.id;
            // Events without metadata stay as loaded. The others are rebuilt through a builder
            // from toBuilder with every metadata pair added, then wrapped in a new PersistedEvent
            // with the same id and transport context.
            if (events.containsKey(eventId)) {
                EventBuilder setBuilder = event.event.toBuilder();
                Iterator metadataIter = ((Set)events.get(eventId)).iterator();

                while(metadataIter.hasNext()) {
                    MetadataEntry metadata = (MetadataEntry)metadataIter.next();
                    setBuilder.addMetadata(metadata.key, metadata.value);
                }

                TransportContext transport = event.transportContext;
                EventInternal metadata1 = setBuilder.build();
                // ListIterator.set swaps the element in place, so the returned list keeps the
                // query's row order.
                iter.set(new PersistedEvent(eventId, transport, metadata1));
            }
        }

        return eventIds;
    }

    /**
     * Closes a surface output once the owning node can no longer take work. If the node's released
     * flag is already set, the output is closed right here. Otherwise closing is handed to the
     * node's submit, together with a second Task built on the same output. Kind 20 reads the node
     * from a ValueTriple's first slot; every other kind reads it from a NodeHolder.
     */
    @Override
    public void releaseResource(Object result) {
        switch (this.kind) {
            case 20:
                SurfaceOutput surfaceOutput = (SurfaceOutput)result;
                surfaceOutput.getClass();
                SurfaceListener outputReleaseListener = (SurfaceListener)((ValueTriple)this.secondary).first;
                if (outputReleaseListener.released.get()) {
                    surfaceOutput.close();
                } else {
                    var dispatchTask = new DispatchTask(24, outputReleaseListener, surfaceOutput);
                    // The explicit null check fails fast before the output is captured by the
                    // queued task.
                    Objects.requireNonNull(surfaceOutput);
                    outputReleaseListener.submit(dispatchTask, new Task(27, surfaceOutput));
                }
                break;
            default:
                SurfaceOutput surfaceOutput1 = (SurfaceOutput)result;
                surfaceOutput1.getClass();
                DualSurfaceProcessor outputReleaseListener1 = (DualSurfaceProcessor)((NodeHolder)this.secondary).node;
                if (outputReleaseListener1.released.get()) {
                    surfaceOutput1.close();
                } else {
                    OutputTask runnable = new OutputTask(5, outputReleaseListener1, surfaceOutput1);
                    Objects.requireNonNull(surfaceOutput1);
                    outputReleaseListener1.submit(runnable, new Task(27, surfaceOutput1));
                }
        }

    }

    /**
     * Parses a table section listing program entries and registers a SectionReader for each new
     * program-map PID on the extractor. The section is used only when its first byte is 0 and the
     * top bit of the second byte is set; otherwise nothing changes.
     */
    @Override
    public void parsePackets(ByteParser sectionData) {
        TsExtractor extractor = (TsExtractor)this.secondary;
        SparseArray readers = extractor.readers;
        BitParser bits = (BitParser)this.primary;
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
            // Skips the remaining fixed header bytes. Every following group of 4 bytes is read as
            // one entry, so 20 remaining bytes give 5 iterations, and a trailing partial group is
            // ignored by the integer division.
            sectionData.skipBytes(6);
            int programCount = sectionData.bytesLeft() / 4;

            for(int i = 0; i < programCount; ++i) {
                // Each entry is copied into the 4-byte BitParser and read from bit 0: 16 bits of
                // program number, 3 skipped bits, then 13 bits of PID. Example: bytes 00 01 E1 00
                // give program 1 and PID 256.
                sectionData.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                // Program number 0 yields no program-map reader here, so its 13 bits are skipped.
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A PID that already has a reader is left alone. Repeated sections therefore
                    // neither replace readers nor raise remainingPmtCount twice.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionReader(new ProgramMapReader(extractor, pid)));
                        ++extractor.remainingPmtCount;
                    }
                }
            }

            // Unless the extractor is in mode 2, the reader entry for PID 0 is removed after a
            // parse that passed the header check.
            if (extractor.mode != 2) {
                readers.remove(0);
            }
        }

    }

    /**
     * Upper end of the zoom Range in secondary; getClass acts as a null check before the unboxing.
     */
    @Override
    public float getMaxZoomRatio() {
        Comparable upper = ((Range)this.secondary).getUpper();
        upper.getClass();
        return ((Number)upper).floatValue();
    }

    /**
     * Scans up to 20000 bytes from the current input position for segments that start with the
     * four-byte value 442. It reads each timestamp through TimestampReader.readScr and the
     * adjuster in primary. It returns kind -1 if the first timestamp is already past the target.
     * It returns kind 0 once a timestamp lands within 100000 at or below the target, or once the
     * target is overshot after an earlier timestamp. It returns kind -2 with the last timestamp if
     * the window ends before the target, and NOT_FOUND if none was read.
     */
    @Override
    public TimestampSearchResult findSyncPosition(ExtractorInput input, long targetTimestamp) {
        long position = input.getPosition();
        // The window never runs past the end of the input: at position 1000 with length 5000, only
        // 4000 bytes are searched. Offsets in the results are position plus an index into this
        // buffer.
        int bytesToSearch = (int)Math.min(20000L, input.getLength() - position);
        ByteParser buffer = (ByteParser)this.secondary;
        buffer.resetTo(bytesToSearch);
        input.peekFully(buffer.data, 0, bytesToSearch);
        // This value marks "no timestamp yet" throughout the scan and in the returned results.
        long lastScrTimestamp = -9223372036854775807L;
        int lastPackEnd = -1;

        int packEnd;
        for(int lastPackStart = -1; buffer.bytesLeft() >= 4; lastPackEnd = packEnd) {
            // Any other four-byte value advances the scan by a single byte, so a marker is found
            // at any alignment.
            if (IntReader.peekInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1);
            } else {
                buffer.skipBytes(4);
                long scr = TimestampReader.readScr(buffer);
                if (scr != -9223372036854775807L) {
                    scr = ((TimestampAdjuster)this.primary).adjust(scr);
                    // With target 500000 and no earlier timestamp, a first timestamp of 600000
                    // returns kind -1 at the start position. After an earlier timestamp of 350000,
                    // the same value returns kind 0 at the offset recorded for 350000.
                    if (scr > targetTimestamp) {
                        if (lastScrTimestamp == -9223372036854775807L) {
                            return new TimestampSearchResult(-1, scr, position);
                        }

                        return new TimestampSearchResult(0, -9223372036854775807L, position + (long)lastPackStart);
                    }

                    // The recorded offset is the buffer position just after readScr, not the
                    // position of the 442 marker.
                    lastPackStart = buffer.position;
                    lastScrTimestamp = scr;
                    // Close enough to stop. With target 500000, a timestamp of 420000 gives 520000
                    // > 500000 and returns kind 0 here, while 380000 does not and the scan
                    // continues.
                    if (scr + 100000L > targetTimestamp) {
                        return new TimestampSearchResult(0, -9223372036854775807L, position + (long)lastPackStart);
                    }
                }

                // The block below steps over the rest of the segment. Any length that would run
                // past the data moves the position to the limit, which ends the outer loop.
                int limit = buffer.limit;
                skipPack: {
                    if (buffer.bytesLeft() < 10) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(9);
                        // Only the low 3 bits of this byte count the bytes to skip, so a byte
                        // value of 251 skips 3 bytes.
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if (buffer.bytesLeft() < stuffingLength) {
                            buffer.setPosition(limit);
                        } else {
                            buffer.skipBytes(stuffingLength);
                            if (buffer.bytesLeft() < 4) {
                                buffer.setPosition(limit);
                            } else {
                                // A following 443 marker introduces a block with a 2-byte length,
                                // skipped as a whole if it fits in the window.
                                if (IntReader.peekInt(buffer.data, buffer.position) == 443) {
                                    buffer.skipBytes(4);
                                    int headerLength = buffer.readUnsignedShort();
                                    if (buffer.bytesLeft() < headerLength) {
                                        buffer.setPosition(limit);
                                        break skipPack;
                                    }

                                    buffer.skipBytes(headerLength);
                                }

                                // Walks the packets that follow. Each must begin with the bytes 0,
                                // 0, 1 (nextCode >>> 8 == 1) and is skipped by its 2-byte length,
                                // clamped to the limit. The values 442 and 441 also begin with
                                // those three bytes, hence the explicit checks that stop the walk
                                // there.
                                while(buffer.bytesLeft() >= 4) {
                                    int nextCode = IntReader.peekInt(buffer.data, buffer.position);
                                    if (nextCode == 442 || nextCode == 441 || nextCode >>> 8 != 1) {
                                        break;
                                    }

                                    buffer.skipBytes(4);
                                    if (buffer.bytesLeft() < 2) {
                                        buffer.setPosition(limit);
                                        break;
                                    }

                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                                }
                            }
                        }
                    }
                }

                // packEnd becomes lastPackEnd at the loop step, so a kind -2 result points just
                // past the last segment that was walked.
                packEnd = buffer.position;
                continue;
            }

            packEnd = lastPackEnd;
        }

        // Reaching the window end while still before the target returns kind -2 with the last
        // timestamp and end offset; with no timestamp at all, the result is NOT_FOUND.
        return lastScrTimestamp != -9223372036854775807L ? new TimestampSearchResult(-2, lastScrTimestamp, position + (long)lastPackEnd) : TimestampSearchResult.NOT_FOUND;
    }

    /**
     * Reads the sensor active array size from the camera metadata in primary. A missing value
     * fails at the getClass null check rather than being returned as null.
     */
    @Override
    public Rect getSensorArraySize() {
        CameraMetadata metadata = ((CameraInfoHolder)this.primary).metadata;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        key.getClass();
        Object value = ((CameraMetadataImpl)metadata).get(key);
        value.getClass();
        return (Rect)value;
    }

    @Override
    public float getMinZoomRatio() {
        Comparable lower = ((Range)this.secondary).getLower();
        lower.getClass();
        return ((Number)lower).floatValue();
    }

    /**
     * Removes the keys setZoomRatio may add: the zoom ratio always, and on API 34 and later the
     * settings-override key as well.
     */
    @Override
    public Deferred addZoomKeys(CaptureRequestProcessor processor) {
        processor.getClass();
        CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
        (keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO).getClass();
        ArrayList keyList = ListBuilders.arrayListOf(keys);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CaptureRequest.Key<Integer> overrideKey = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            overrideKey.getClass();
            keyList.add(overrideKey);
        }

        return processor.removeParameters(keyList, RequestPriority.DEFAULT);
    }

    /**
     * Rejects a ratio outside the inclusive range from getMinZoomRatio to getMaxZoomRatio. With a
     * range of 1.0 to 10.0, 0.5 fails while 1.0 and 10.0 pass. Accepted ratios are sent as
     * CONTROL_ZOOM_RATIO through setParameters.
     */
    @Override
    public Deferred setZoomRatio(float ratio, CaptureRequestProcessor processor) {
        processor.getClass();
        float minRatio = this.getMinZoomRatio();
        if (ratio <= this.getMaxZoomRatio() && minRatio <= ratio) {
            KeyValue[] entries = new KeyValue[1];
            CaptureRequest.Key<Float> zoomKey = CaptureRequest.CONTROL_ZOOM_RATIO;
            Float boxedRatio = ratio;
            entries[0] = new KeyValue(zoomKey, boxedRatio);
            LinkedHashMap parameters = new LinkedHashMap(MapBuilder.capacityFor(1));
            MapBuilder.putAll(parameters, entries);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                CameraMetadataCompanion companion = CameraMetadata.COMPANION;
                CameraMetadata metadata = ((CameraInfoHolder) this.primary).metadata;
                companion.getClass();
                metadata.getClass();
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    CameraCharacteristics.Key overridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                    overridesKey.getClass();
                    // On API 34 and later, the override is added only when the camera lists 1, the
                    // platform's zoom settings-override value, among its available overrides;
                    // otherwise only the ratio is sent.
                    int[] overrides = (int[])((CameraMetadataImpl)metadata).get(overridesKey);
                    if (overrides != null && ArrayLookups.contains(1, overrides)) {
                        parameters.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
                    }
                }
            }

            return CaptureRequestProcessor.setParameters(processor, parameters);
        } else {
            Failures.throwIllegalArgument("Failed requirement.");
            return null;
        }
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Builds a new factory on each call, wrapping the factory from the provider in secondary with
     * the Context in primary. The kind-4 constructors set that Context to the application context.
     */
    @Override
    public DataSourceFactory createDataSourceFactory() {
        return new ContextDataSourceFactory((Context)this.primary, ((DataSourceFactoryProvider)this.secondary).createDataSourceFactory());
    }

    /**
     * Parses a WebVTT payload held in data from offset to offset + length and sends the result to
     * output. The ByteParser in primary is set onto the payload, and the header is validated and
     * skipped up to the first blank line. Blocks are then read one at a time until input runs out.
     * STYLE blocks fill definedStyles, which is passed to every cue parse, and each parsed cue
     * contributes a start and an end time.
     */
    @Override
    public void parseWebVtt(byte[] data, int offset, int length, OutputOptions options, CueConsumer output) {
        ByteParser parser = (ByteParser) this.primary;
        // reset sets the limit to offset + length before setPosition moves to offset, so reading
        // stops at the end of this payload even when data is larger.
        parser.reset(data, offset + length);
        parser.setPosition(offset);
        ArrayList definedStyles = new ArrayList();

        try {
            // A ParserException from header validation is rethrown as IllegalArgumentException, an
            // unchecked type.
            HeaderValidator.validate(parser);
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }

        // Skips the remaining header lines. TextUtils.isEmpty is true for both null and an empty
        // line, so the loop stops at the first blank line or at the end of input.
        while(!TextUtils.isEmpty(parser.readLine(StandardCharsets.UTF_8))) {
        }

        ArrayList cues = new ArrayList();

        while(true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            int blockStart = 0;
            int blockType = -1;
            // Classifies the next block by its first line only: null means end of input, an exact
            // STYLE line means a style block, a line starting with NOTE means a comment, and
            // anything else means a cue.
            while (blockType == -1) {
                blockStart = parser.position;
                String line = parser.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }

            // Rewinding to blockStart lets each branch read the block again from its first line.
            parser.setPosition(blockStart);
            if (blockType == 0) {
                break;
            }

            if (blockType == 1) {
                // A comment block is discarded up to the next blank line or the end of input.
                while(!TextUtils.isEmpty(parser.readLine(StandardCharsets.UTF_8))) {
                }
                continue;
            }

            if (blockType == 2) {
                // Styles are accepted only before the first cue; a STYLE block after one goes to
                // Failures.throwIllegalArgument.
                if (cues.isEmpty()) {
                    // Consumes the STYLE line itself so that the CSS text starts on the following
                    // line.
                    parser.readLine(StandardCharsets.UTF_8);
                    CssParser cssParser = (CssParser) this.secondary;
                    ByteParser css = cssParser.buffer;
                    StringBuilder tokenBuilder = cssParser.builder;
                    tokenBuilder.setLength(0);
                    int styleStart = parser.position;
                    while(!TextUtils.isEmpty(parser.readLine(StandardCharsets.UTF_8))) {
                    }
                    // The CssParser's buffer is pointed at the same bytes, from styleStart to the
                    // position after the blank line that ends the block, so CSS parsing cannot
                    // read past this block.
                    css.reset(parser.data, parser.position);
                    css.setPosition(styleStart);
                    ArrayList styles = new ArrayList();

                    while(true) {
                        // Each rule must start with ::cue. Text that does not makes selector null
                        // and ends the rule loop, keeping only the styles built so far.
                        CssParser.skipWhitespaceAndComments(css);
                        String selector;
                        if (css.bytesLeft() >= 5 && "::cue".equals(css.readString(5, StandardCharsets.UTF_8))) {
                            int selectorStart = css.position;
                            String selectorToken = CssParser.parseNextToken(css, tokenBuilder);
                            if (selectorToken != null) {
                                // ::cue followed directly by { gives an empty selector, which
                                // leaves every target field at its empty default. The position is
                                // rewound so that the { check below sees the brace.
                                if ("{".equals(selectorToken)) {
                                    css.setPosition(selectorStart);
                                    selector = "";
                                } else {
                                    if ("(".equals(selectorToken)) {
                                        int targetEnd = css.position;
                                        int limit = css.limit;
                                        boolean closed = false;
                                        // Scans for the first ) from the current position. The
                                        // final decrement leaves targetEnd on that ), so the
                                        // selector text excludes it and the next token must be ).
                                        // For ::cue(c.yellow) the selector becomes c.yellow.
                                        while (targetEnd < limit && !closed) {
                                            closed = (char) css.data[targetEnd++] == ')';
                                        }
                                        targetEnd--;
                                        selector = css.readString(targetEnd - css.position, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }

                                    if (!")".equals(CssParser.parseNextToken(css, tokenBuilder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }

                        // A rule needs a valid selector followed by {. Otherwise parsing of this
                        // style block stops.
                        if (selector == null || !"{".equals(CssParser.parseNextToken(css, tokenBuilder))) {
                            break;
                        }

                        // -1 marks each flag-like field as unset, distinct from the set value 1,
                        // so only declared properties change it.
                        CssStyle style = new CssStyle();
                        style.targetId = "";
                        style.targetTag = "";
                        style.targetClasses = Collections.EMPTY_SET;
                        style.targetVoice = "";
                        style.fontFamily = null;
                        style.hasFontColor = false;
                        style.hasBackgroundColor = false;
                        style.lineThrough = -1;
                        style.underline = -1;
                        style.bold = -1;
                        style.italic = -1;
                        style.fontSizeUnit = -1;
                        style.rubyPosition = -1;
                        style.combineUpright = false;
                        if (!selector.isEmpty()) {
                            // A [ part is matched against CssParser.VOICE_NAME; on a match, group
                            // 1 becomes targetVoice. The bracket part is cut from the selector
                            // either way.
                            int voiceStart = selector.indexOf('[');
                            if (voiceStart != -1) {
                                Matcher voiceMatcher = CssParser.VOICE_NAME.matcher(selector.substring(voiceStart));
                                if (voiceMatcher.matches()) {
                                    String voice = voiceMatcher.group(1);
                                    voice.getClass();
                                    style.targetVoice = voice;
                                }

                                selector = selector.substring(0, voiceStart);
                            }

                            String defaultString = AppConstants.DEFAULT_STRING;
                            // The rest splits on dots: the first part is tag or tag#id, and later
                            // parts are classes. Example: v#intro.loud.big gives tag v, id intro
                            // and classes {loud, big}. The -1 limit keeps empty parts, so a
                            // trailing dot adds an empty class name.
                            String[] parts = selector.split("\\.", -1);
                            String element = parts[0];
                            int idStart = element.indexOf('#');
                            if (idStart != -1) {
                                style.targetTag = element.substring(0, idStart);
                                idStart++;
                                style.targetId = element.substring(idStart);
                            } else {
                                style.targetTag = element;
                            }

                            if (parts.length > 1) {
                                int partCount = parts.length;
                                Preconditions2.checkArgument(partCount <= parts.length);
                                String[] classNames = Arrays.copyOfRange(parts, 1, partCount);
                                style.targetClasses = new HashSet(Arrays.asList(classNames));
                            }
                        }

                        boolean blockEnd = false;
                        String blockToken = null;
                        // Reads declarations until } or the end of input. Each iteration rewinds
                        // to tokenStart because the token just peeked is the start of a property
                        // name.
                        while (!blockEnd) {
                            int tokenStart = css.position;
                            blockToken = CssParser.parseNextToken(css, tokenBuilder);
                            blockEnd = blockToken == null || "}".equals(blockToken);
                            if (!blockEnd) {
                                css.setPosition(tokenStart);
                                CssParser.skipWhitespaceAndComments(css);
                                String property = CssParser.parseIdentifier(css, tokenBuilder);
                                // A declaration needs a non-empty identifier followed by :;
                                // otherwise nothing is applied for it.
                                if (!property.isEmpty() && ":".equals(CssParser.parseNextToken(css, tokenBuilder))) {
                                    CssParser.skipWhitespaceAndComments(css);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    String value;
                                    // Collects value tokens until ; or } and rewinds so the
                                    // terminator is examined below. Reaching the end of input
                                    // gives a null value, and the declaration is dropped.
                                    while (true) {
                                        int valueStart = css.position;
                                        String valueToken = CssParser.parseNextToken(css, tokenBuilder);
                                        if (valueToken == null) {
                                            value = null;
                                            break;
                                        }
                                        if ("}".equals(valueToken) || ";".equals(valueToken)) {
                                            css.setPosition(valueStart);
                                            value = valueBuilder.toString();
                                            break;
                                        }
                                        valueBuilder.append(valueToken);
                                    }

                                    if (value != null && !value.isEmpty()) {
                                        int endStart = css.position;
                                        String endToken = CssParser.parseNextToken(css, tokenBuilder);
                                        // A declaration only counts when it ends with ';' or the closing '}'.
                                        boolean terminated = true;
                                        if (!";".equals(endToken)) {
                                            if ("}".equals(endToken)) {
                                                css.setPosition(endStart);
                                            } else {
                                                terminated = false;
                                            }
                                        }

                                        // Only the listed properties have an effect. For example,
                                        // font-weight: bold sets bold to 1, while font-weight:
                                        // normal leaves it at -1, and unknown properties are
                                        // ignored.
                                        if (terminated) {
                                            if ("color".equals(property)) {
                                                style.fontColor = ColorParser.parseCssColor(value, true);
                                                style.hasFontColor = true;
                                            } else if ("background-color".equals(property)) {
                                                style.backgroundColor = ColorParser.parseCssColor(value, true);
                                                style.hasBackgroundColor = true;
                                            } else if ("ruby-position".equals(property)) {
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                } else if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                            } else if ("text-combine-upright".equals(property)) {
                                                // text-combine-upright is on for all or for any
                                                // value starting with digits, and off for anything
                                                // else.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                            } else if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    style.underline = 1;
                                                }
                                            } else if ("font-family".equals(property)) {
                                                style.fontFamily = AsciiCase.toLowerCase(value);
                                            } else if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.bold = 1;
                                                }
                                            } else if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.italic = 1;
                                                }
                                            } else if ("font-size".equals(property)) {
                                                // The size text is lower-cased and matched against
                                                // CssParser.FONT_SIZE. Group 1 is parsed as a float
                                                // and group 2 chooses the unit: % gives 3, em gives
                                                // 2 and px gives 1. If those groups are 1.5 and em,
                                                // fontSize becomes 1.5 with unit 2. A value that
                                                // does not match only logs a warning.
                                                Matcher sizeMatcher = CssParser.FONT_SIZE.matcher(AsciiCase.toLowerCase(value));
                                                if (!sizeMatcher.matches()) {
                                                    AudioLog.warn("Invalid font-size: '" + value + "'.");
                                                } else {
                                                    String unit = sizeMatcher.group(2);
                                                    unit.getClass();
                                                    switch (unit) {
                                                        case "%":
                                                            style.fontSizeUnit = 3;
                                                            break;
                                                        case "em":
                                                            style.fontSizeUnit = 2;
                                                            break;
                                                        case "px":
                                                            style.fontSizeUnit = 1;
                                                            break;
                                                        default:
                                                            // Any other unit ends the whole parse through
                                                            // Failures.throwUnexpectedValue.
                                                            Failures.throwUnexpectedValue();
                                                            return;
                                                    }

                                                    String size = sizeMatcher.group(1);
                                                    size.getClass();
                                                    style.fontSize = Float.parseFloat(size);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A rule cut off by the end of input is not kept; only a style closed by }
                        // is added.
                        if ("}".equals(blockToken)) {
                            styles.add(style);
                        }
                    }

                    definedStyles.addAll(styles);
                    continue;
                }

                Failures.throwIllegalArgument("A style block was found after the first cue.");
                return;
            }

            if (blockType == 3) {
                Pattern cueHeader = CueParser.CUE_HEADER;
                Charset charset = StandardCharsets.UTF_8;
                // A cue's first line may be the timing line itself or an identifier. In the second
                // case, the trimmed identifier is passed to parseCue with the timing line that
                // follows. If neither line matches CUE_HEADER, the lines read are dropped and no
                // cue is added.
                String firstLine = parser.readLine(charset);
                CueInfo cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Matcher headerMatcher = cueHeader.matcher(firstLine);
                    if (headerMatcher.matches()) {
                        cue = CueParser.parseCue((String)null, headerMatcher, parser, definedStyles);
                    } else {
                        cue = null;
                        String secondLine = parser.readLine(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = cueHeader.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cue = CueParser.parseCue(firstLine.trim(), secondMatcher, parser, definedStyles);
                            }
                        }
                    }
                }

                if (cue != null) {
                    cues.add(cue);
                }
            }
        }

        // The result holds the cues in file order, their times as start/end pairs, and a sorted
        // copy of those times. Example: cues 0–2000 and 1000–3000 give pairs [0, 2000, 1000, 3000]
        // and the sorted array [0, 1000, 2000, 3000].
        ValueTriple subtitle = new ValueTriple();
        // The cue list is copied and wrapped as unmodifiable, so later changes to cues cannot
        // reach the output.
        subtitle.first = Collections.unmodifiableList(new ArrayList(cues));
        subtitle.second = new long[cues.size() * 2];

        for(int i = 0; i < cues.size(); ++i) {
            CueInfo cue = (CueInfo)cues.get(i);
            int timeIndex = i * 2;
            long[] times = (long[]) subtitle.second;
            times[timeIndex] = cue.startTime;
            times[timeIndex + 1] = cue.endTime;
        }

        long[] times = (long[]) subtitle.second;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        subtitle.third = sortedTimes;
        Arrays.sort(sortedTimes);
        SubtitleOutputs.output(subtitle, options, output);
    }

    /**
     * Creates an extractor from the constructor ExtensionLoader supplies, passing args through,
     * and returns null if the class is absent. The AtomicBoolean in secondary serves both as the
     * lock and as a latched class-missing flag. After a ClassNotFoundException, every later call
     * returns null without asking the loader again.
     */
    public Extractor createExtractor(Object... args) {
        Constructor constructor = null;
        synchronized((AtomicBoolean)this.secondary) {
            if (!((AtomicBoolean)this.secondary).get()) {
                try {
                    // Other exceptions from the lookup are wrapped in RuntimeException and are not
                    // latched, so a later call tries the lookup again.
                    constructor = ((ExtensionLoader)this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean)this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        // newInstance runs outside the lock, so creation on several threads is not serialized. Any
        // failure, including an exception thrown by the constructor, surfaces as
        // IllegalStateException.
        if (constructor == null) {
            return null;
        } else {
            try {
                return (Extractor) constructor.newInstance(args);
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }
        }
    }

    /**
     * Resolves stream specs for a camera session. Already attached use cases keep their current
     * specs. New use cases get specs from the SupportedSurfaceCombination registered for the
     * camera id in the registry held in secondary. Returns the frame rate reported by that
     * resolution, or Integer.MAX_VALUE with no new use cases, plus a map from use case to spec.
     * Missing values, unknown camera ids and inconsistent settings end in exceptions.
     */
    public ResolutionResult buildSessionConfig(int cameraMode, CameraInfoInternal cameraInfo, ArrayList newUseCases, ArrayList attachedUseCases, CameraConfig cameraConfig, Range targetFrameRate, boolean featureCombo) {
        Integer zero = 0;
        cameraInfo.getClass();
        cameraConfig.getClass();
        targetFrameRate.getClass();
        ArrayList attachedSurfaces = new ArrayList();
        String cameraId = cameraInfo.getCameraId();
        cameraId.getClass();
        Map attachedSpecs = new LinkedHashMap();
        Map surfaceToUseCase = new LinkedHashMap();
        int attachedCount = attachedUseCases.size();
        int attachedIndex = 0;
        // Each attached use case must already have a stream spec and a surface resolution. Its
        // surface is translated into a SurfaceConfig for this camera mode and recorded as an
        // AttachedSurfaceInfo. The info is mapped to its use case, and the use case is mapped to
        // its existing spec.
        while (attachedIndex < attachedCount) {
            Object item = attachedUseCases.get(attachedIndex);
            attachedIndex++;
            UseCase useCase = (UseCase) item;
            StreamSpec streamSpec = useCase.attachedStreamSpec;
            if (streamSpec != null) {
                SurfaceCombinationRegistry registry = (SurfaceCombinationRegistry) this.secondary;
                if (registry != null) {
                    int inputFormat = useCase.currentConfig.getInputFormat();
                    Size resolution = useCase.getAttachedSurfaceResolution();
                    if (resolution != null) {
                        StreamUseCase streamUseCase = useCase.currentConfig.getStreamUseCase();
                        // The id is checked before the lookup, and the map read itself happens
                        // under registry.lock.
                        boolean knownCamera = ((Map) registry.combinations).containsKey(cameraId);
                        Preconditions.checkArgument("No such camera id in supported combination list: ".concat(cameraId), knownCamera);
                        SupportedSurfaceCombination combination;
                        synchronized (registry.lock) {
                            combination = (SupportedSurfaceCombination) ((Map) registry.combinations).get(cameraId);
                        }
                        if (combination != null) {
                            SurfaceConfig surfaceConfig = combination.transformSurfaceConfig(cameraMode, inputFormat, resolution, streamUseCase);
                            int format = useCase.currentConfig.getInputFormat();
                            Size size = useCase.getAttachedSurfaceResolution();
                            size.getClass();
                            DynamicRange dynamicRange = streamSpec.dynamicRange;
                            ArrayList captureTypes = new ArrayList();
                            // A StreamSharing use case stands for its children, so the surface
                            // lists every child's capture type instead of its own.
                            if (useCase instanceof StreamSharing) {
                                for (UseCase child : ((StreamSharing) useCase).children.useCases) {
                                    captureTypes.add(child.currentConfig.getCaptureType());
                                }
                            } else {
                                captureTypes.add(useCase.currentConfig.getCaptureType());
                            }
                            FormatHolder implementationOptions = streamSpec.implementationOptions;
                            int sessionType = (Integer) useCase.currentConfig.retrieveOption(UseCaseConfig.SESSION_TYPE, zero);
                            ReadableConfig readableConfig = useCase.currentConfig;
                            Range unspecifiedRange = StreamSpec.FRAME_RATE_UNSPECIFIED;
                            // An unset target frame rate defaults to FRAME_RATE_UNSPECIFIED; only
                            // an explicit null reaches the error branch.
                            Range frameRate = (Range) readableConfig.retrieveOption(UseCaseConfig.TARGET_FRAME_RATE, unspecifiedRange);
                            if (frameRate != null) {
                                Boolean strict = (Boolean) useCase.currentConfig.retrieveOption(UseCaseConfig.STRICT_FRAME_RATE, Boolean.FALSE);
                                Objects.requireNonNull(strict);
                                boolean strictFrameRate = strict;
                                UseCaseConfig useCaseConfig = useCase.currentConfig;
                                Size currentSize = useCase.getAttachedSurfaceResolution();
                                currentSize.getClass();
                                int rotation = useCaseConfig.getRotationFor(currentSize);
                                AttachedSurfaceInfo info = new AttachedSurfaceInfo(surfaceConfig, format, size, dynamicRange, captureTypes, implementationOptions, sessionType, frameRate, strictFrameRate, rotation);
                                attachedSurfaces.add(info);
                                surfaceToUseCase.put(info, useCase);
                                attachedSpecs.put(useCase, streamSpec);
                                continue;
                            }
                            Failures.throwIllegalArgument("Required value was null.");
                            return null;
                        }
                        Failures.throwIllegalArgument("No such camera id in supported combination list: ".concat(cameraId));
                        return null;
                    }
                    Failures.throwIllegalArgument("Attached surface resolution cannot be null for already attached use cases.");
                    return null;
                }
                Checks.throwIllegalState("Required value was null.");
                return null;
            }
            Failures.throwIllegalArgument("Attached stream spec cannot be null for already attached use cases.");
            return null;
        }

        // pair.first holds the attached use cases' specs, which are merged into the result at the
        // end. pair.second maps each attached surface back to its use case for the lookup after
        // resolution.
        Pair pair = new Pair(attachedSpecs, surfaceToUseCase);
        Object second = pair.second;
        second.getClass();
        Map surfaceMap = (Map) second;
        // Produces config pairs per new use case using the camera config's factory, which defaults
        // to ConfigFactory.EMPTY when none is set.
        HashMap resolvedConfigs = UseCaseConfigs.resolveConfigs(newUseCases, (ConfigFactory) cameraConfig.retrieveOption(CameraConfig.CONFIG_FACTORY, ConfigFactory.EMPTY), (CameraSurfaceContext) this.primary, targetFrameRate);
        String id = cameraInfo.getCameraId();
        id.getClass();
        Map suggestedSpecs = new LinkedHashMap();
        int maxFrameRate;
        // With no new use cases nothing is resolved: maxFrameRate is Integer.MAX_VALUE, and the
        // result holds only the attached specs.
        if (!newUseCases.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap();
            LinkedHashMap configToSizes = new LinkedHashMap();
            Rect sensorRect = null;
            try {
                // A NullPointerException from getSensorRect is swallowed, which leaves sensorSize
                // null for the size provider.
                sensorRect = cameraInfo.getSensorRect();
            } catch (NullPointerException e) {}
            Size sensorSize = sensorRect != null ? RectSizes.toSize(sensorRect) : null;
            a1_2 sizeProvider = new a1_2(cameraInfo, sensorSize);
            int newCount = newUseCases.size();
            int newIndex = 0;
            // Merges each new use case's configs and records candidate sizes. The LinkedHashMaps
            // keep newUseCases order, which the index-based lists below depend on.
            while (newIndex < newCount) {
                Object item = newUseCases.get(newIndex);
                newIndex++;
                UseCase useCase = (UseCase) item;
                Object resolved = resolvedConfigs.get(useCase);
                if (resolved == null) {
                    Failures.throwIllegalArgument("Required value was null.");
                    return null;
                }
                ConfigPair configs = (ConfigPair) resolved;
                UseCaseConfig merged = useCase.mergeConfigs(cameraInfo, configs.extendedConfig, configs.cameraConfig);
                merged.getClass();
                configToUseCase.put(merged, useCase);
                configToSizes.put(merged, sizeProvider.v(merged));
            }
            StabilizationMode stabilization = UseCaseQueries.resolveStabilization(newUseCases, new ConfigLookup(6, resolvedConfigs, cameraInfo));
            SurfaceCombinationRegistry registry = (SurfaceCombinationRegistry) this.secondary;
            if (registry == null) {
                Checks.throwIllegalState("Required value was null.");
                return null;
            }
            Set attachedKeys = surfaceMap.keySet();
            ArrayList attachedInfos = new ArrayList(attachedKeys);
            int useCaseCount = newUseCases.size();
            int useCaseIndex = 0;
            // hasVideoCapture is true if any non-null new use case is a video capture.
            boolean hasVideoCapture;
            while (true) {
                if (useCaseIndex >= useCaseCount) {
                    hasVideoCapture = false;
                    break;
                }
                Object item = newUseCases.get(useCaseIndex);
                useCaseIndex++;
                UseCase useCase = (UseCase) item;
                if (useCase != null && UseCaseQueries.isVideoCapture(useCase)) {
                    hasVideoCapture = true;
                    break;
                }
            }
            stabilization.getClass();
            boolean knownCamera = ((Map) registry.combinations).containsKey(id);
            Preconditions.checkArgument("No such camera id in supported combination list: ".concat(id), knownCamera);
            SupportedSurfaceCombination combination;
            synchronized (registry.lock) {
                combination = (SupportedSurfaceCombination) ((Map) registry.combinations).get(id);
            }
            if (combination == null) {
                Failures.throwIllegalArgument("No such camera id in supported combination list: ".concat(id));
                return null;
            }
            DisplaySizes displaySizes = combination.displaySizes;
            // The preview size is recomputed under the display-size lock. The size definition is
            // then rebuilt with that preview size while every other size list is kept. A missing
            // definition is refreshed from scratch instead.
            synchronized (displaySizes.lock) {
                displaySizes.cachedPreviewSize = displaySizes.computePreviewSize();
            }
            if (combination.sizeDefinition == null) {
                combination.refreshSizeDefinition();
            } else {
                Size previewSize = combination.displaySizes.getPreviewSize();
                Size analysisSize = combination.getSizeDefinition().analysisSize;
                LinkedHashMap standardSizes = combination.getSizeDefinition().standardSizes;
                LinkedHashMap recordSizes = combination.getSizeDefinition().recordSizes;
                Size recordSize = combination.getSizeDefinition().recordSize;
                LinkedHashMap maximumSizes = combination.getSizeDefinition().maximumSizes;
                LinkedHashMap alternateMaximumSizes = combination.getSizeDefinition().alternateMaximumSizes;
                LinkedHashMap ultraMaximumSizes = combination.getSizeDefinition().ultraMaximumSizes;
                LinkedHashMap highSpeedSizes = combination.getSizeDefinition().highSpeedSizes;
                combination.sizeDefinition = new SurfaceSizeDefinition(analysisSize, standardSizes, previewSize, recordSizes, recordSize, maximumSizes, alternateMaximumSizes, ultraMaximumSizes, highSpeedSizes);
            }
            Range defaultRange = HighSpeedResolver.DEFAULT_RANGE;
            Iterable newConfigs = configToSizes.keySet();
            newConfigs.getClass();
            // Gathers the session types of attached and new surfaces, where 1 marks high speed.
            // Sessions cannot mix: [1, 1, 0] is rejected, while [1, 1] and [0, 0] pass.
            int attachedInfoCount = CollectionSizes.sizeOrDefault(attachedInfos);
            ArrayList attachedSessionTypes = new ArrayList(attachedInfoCount);
            int attachedInfoSize = attachedInfos.size();
            int infoIndex = 0;
            while (infoIndex < attachedInfoSize) {
                Object item = attachedInfos.get(infoIndex);
                infoIndex++;
                attachedSessionTypes.add(Integer.valueOf(((AttachedSurfaceInfo) item).sessionType));
            }
            int newConfigCount = CollectionSizes.sizeOrDefault(newConfigs);
            ArrayList newSessionTypes = new ArrayList(newConfigCount);
            for (UseCaseConfig config : (Iterable<UseCaseConfig>) newConfigs) {
                Integer sessionType = (Integer) config.retrieveOption(UseCaseConfig.SESSION_TYPE, zero);
                sessionType.getClass();
                newSessionTypes.add(sessionType);
            }
            ArrayList sessionTypes = ListOps.plus(attachedSessionTypes, newSessionTypes);
            boolean highSpeed = false;
            int sessionTypeCount = sessionTypes.size();
            for (int typeIndex = 0; typeIndex < sessionTypeCount; typeIndex++) {
                if (((Number) sessionTypes.get(typeIndex)).intValue() == 1) {
                    highSpeed = true;
                    break;
                }
            }
            if (highSpeed && !sessionTypes.isEmpty()) {
                int typeIndex = 0;
                while (typeIndex < sessionTypeCount) {
                    Object item = sessionTypes.get(typeIndex);
                    typeIndex++;
                    if (((Number) item).intValue() != 1) {
                        Failures.throwIllegalArgument("All sessionTypes should be high-speed when any of them is high-speed");
                        return null;
                    }
                }
            }
            // In a high-speed session, each new config keeps only sizes that
            // HighSpeedResolver.commonSizes returns for all configs' lists and that also appear in
            // the resolver's supported list. configToSizes is replaced by the filtered copy, which
            // preserves key order.
            if (highSpeed) {
                HighSpeedResolver resolver = combination.highSpeedResolver;
                resolver.getClass();
                Iterable commonSizes = HighSpeedResolver.commonSizes(ListOps.toList(configToSizes.values()));
                ArrayList supportedSizes = new ArrayList();
                for (Object candidate : commonSizes) {
                    if (((List) resolver.supportedSizes.getValue()).contains((Size) candidate)) {
                        supportedSizes.add(candidate);
                    }
                }
                int capacity = MapBuilder.capacityFor(configToSizes.size());
                LinkedHashMap filteredSizes = new LinkedHashMap(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) configToSizes.entrySet()) {
                    Object key = entry.getKey();
                    Iterable sizes = (List) entry.getValue();
                    ArrayList keptSizes = new ArrayList();
                    for (Object candidate : sizes) {
                        if (supportedSizes.contains((Size) candidate)) {
                            keptSizes.add(candidate);
                        }
                    }
                    filteredSizes.put(key, keptSizes);
                }
                configToSizes = filteredSizes;
            }
            // Orders new configs by surface priority, highest first, keeping list order within a
            // priority. Example: priorities [0, 2, 0] give the distinct values [0, 2], reversed to
            // [2, 0], so orderedIndices becomes [1, 0, 2].
            List newConfigList = ListOps.toList(configToSizes.keySet());
            ArrayList orderedIndices = new ArrayList();
            ArrayList priorities = new ArrayList();
            for (UseCaseConfig config : (List<UseCaseConfig>) newConfigList) {
                Integer priority = (Integer) config.retrieveOption(UseCaseConfig.SURFACE_PRIORITY, zero);
                priority.getClass();
                if (!priorities.contains(priority)) {
                    priorities.add(priority);
                }
            }
            if (priorities.size() > 1) {
                Collections.sort(priorities);
            }
            // Reversing after the ascending sort makes the order descending; with a single
            // priority it has no effect.
            Collections.reverse(priorities);
            int priorityCount = priorities.size();
            int priorityIndex = 0;
            while (priorityIndex < priorityCount) {
                Object item = priorities.get(priorityIndex);
                priorityIndex++;
                int priority = ((Number) item).intValue();
                Iterator configIterator = newConfigList.iterator();
                while (configIterator.hasNext()) {
                    ReadableConfig config = (UseCaseConfig) configIterator.next();
                    if (priority == ((Integer) config.retrieveOption(UseCaseConfig.SURFACE_PRIORITY, zero)).intValue()) {
                        orderedIndices.add(Integer.valueOf(newConfigList.indexOf(config)));
                    }
                }
            }
            // Resolves dynamic ranges from the attached surfaces, the new configs and the priority
            // order computed above.
            LinkedHashMap dynamicRanges = combination.dynamicRangeResolver.resolve(attachedInfos, newConfigList, orderedIndices);
            if (ErrorLog.isLoggable("CXCP")) {
                dynamicRanges.toString();
            }
            // Whether any surface, attached or new, uses image format JPEG_R.
            boolean hasJpegR = false;
            int attachedFormatCount = attachedInfos.size();
            for (int formatIndex = 0; formatIndex < attachedFormatCount; formatIndex++) {
                if (((AttachedSurfaceInfo) attachedInfos.get(formatIndex)).imageFormat == ImageFormat.JPEG_R) {
                    hasJpegR = true;
                    break;
                }
            }
            if (!hasJpegR) {
                Iterator configIterator = configToSizes.keySet().iterator();
                while (configIterator.hasNext()) {
                    if (((UseCaseConfig) configIterator.next()).getInputFormat() == ImageFormat.JPEG_R) {
                        hasJpegR = true;
                        break;
                    }
                }
            }
            // Strict frame-rate flags must agree across all attached and new surfaces. The first
            // value seen becomes the reference, so flags [false, true] fail with an IllegalState
            // error.
            int strictCount = attachedInfos.size();
            Boolean strictRequired = null;
            int strictIndex = 0;
            while (strictIndex < strictCount) {
                Object item = attachedInfos.get(strictIndex);
                strictIndex++;
                boolean strict = ((AttachedSurfaceInfo) item).strictFrameRate;
                if (strictRequired != null && !strictRequired.equals(strict)) {
                    Checks.throwIllegalState("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictRequired = strict;
            }
            for (UseCaseConfig config : (List<UseCaseConfig>) newConfigList) {
                Boolean strict = (Boolean) config.retrieveOption(UseCaseConfig.STRICT_FRAME_RATE, Boolean.FALSE);
                Objects.requireNonNull(strict);
                if (strictRequired != null && !strictRequired.equals(strict)) {
                    Checks.throwIllegalState("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictRequired = strict;
            }
            boolean strictFrameRate;
            if (strictRequired != null) {
                strictFrameRate = strictRequired;
            } else {
                strictFrameRate = false;
            }
            // Starts from FRAME_RATE_UNSPECIFIED and narrows the target range by intersecting it
            // with each attached surface's range, then with each new config's range in priority
            // order, passing the strict flag each time.
            Range frameRange = StreamSpec.FRAME_RATE_UNSPECIFIED;
            frameRange.getClass();
            int rangeCount = attachedInfos.size();
            int rangeIndex = 0;
            while (rangeIndex < rangeCount) {
                Object item = attachedInfos.get(rangeIndex);
                rangeIndex++;
                Range attachedRange = ((AttachedSurfaceInfo) item).targetFrameRate;
                attachedRange.getClass();
                frameRange = SupportedSurfaceCombination.intersectFrameRates(attachedRange, frameRange, strictFrameRate);
            }
            int orderedCount = orderedIndices.size();
            int orderedIndex = 0;
            while (orderedIndex < orderedCount) {
                Object item = orderedIndices.get(orderedIndex);
                orderedIndex++;
                ReadableConfig config = (UseCaseConfig) newConfigList.get(((Number) item).intValue());
                Range unspecifiedRange = StreamSpec.FRAME_RATE_UNSPECIFIED;
                Range configRange = (Range) config.retrieveOption(UseCaseConfig.TARGET_FRAME_RATE, unspecifiedRange);
                configRange.getClass();
                frameRange = SupportedSurfaceCombination.intersectFrameRates(configRange, frameRange, strictFrameRate);
            }
            boolean strictSetting = Boolean.valueOf(strictFrameRate);
            int previewStabilization = stabilization == StabilizationMode.PREVIEW ? 1 : 0;
            ErrorLog.isLoggable("CXCP");
            boolean stabilizationSupported = combination.previewStabilizationSupported;
            // Preview stabilization without camera support is rejected only when feature
            // combination is requested; otherwise the request passes on into the settings below.
            if (previewStabilization != 0 && !stabilizationSupported && featureCombo) {
                Failures.throwIllegalArgument("Preview stabilization is not supported by the camera.");
                return null;
            }
            frameRange.getClass();
            Iterator rangeIterator = dynamicRanges.values().iterator();
            // The session is treated as 10-bit if any resolved dynamic range has bit depth 10, and
            // as 8-bit otherwise.
            int maxBitDepth = 8;
            while (rangeIterator.hasNext()) {
                if (((DynamicRange) rangeIterator.next()).bitDepth == 10) {
                    maxBitDepth = 10;
                    break;
                }
            }
            // The base settings are applied once here. Each branch below then applies an adjusted
            // copy for its combination mode before resolving.
            FeatureSettings settings = new FeatureSettings(cameraMode, maxBitDepth, hasVideoCapture, stabilization, hasJpegR, highSpeed, featureCombo, false, frameRange, strictSetting);
            combination.applyFeatureSettings(settings);
            Collection ranges = dynamicRanges.values();
            FeatureComboMode comboMode;
            // The number of requested features decides the mode: 10-bit unspecified range, upper
            // frame rate 60, stabilization, and format JPEG_R. Two or more force the combination,
            // and exactly one tries without it first.
            if (!featureCombo) {
                comboMode = FeatureComboMode.WITHOUT_FEATURE_COMBO;
            } else {
                // Example: a 10-bit unspecified range plus an upper frame rate of 60 give a count
                // of 2 and WITH_FEATURE_COMBO; JPEG_R alone gives 1.
                int featureCount = ranges.contains(DynamicRange.BIT_DEPTH_10_UNSPECIFIED) ? 1 : 0;
                Integer upper = (Integer) frameRange.getUpper();
                if (upper != null && upper.intValue() == 60) {
                    featureCount++;
                }
                if (stabilization == StabilizationMode.ON || stabilization == StabilizationMode.PREVIEW) {
                    featureCount++;
                }
                if (hasJpegR) {
                    featureCount++;
                }
                if (featureCount > 1) {
                    comboMode = FeatureComboMode.WITH_FEATURE_COMBO;
                } else if (featureCount == 1) {
                    comboMode = FeatureComboMode.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
                } else {
                    comboMode = FeatureComboMode.WITHOUT_FEATURE_COMBO;
                }
            }
            if (ErrorLog.isLoggable("CXCP")) {
                Objects.toString(comboMode);
            }
            SpecsResult specs;
            switch (comboMode) {
                case WITHOUT_FEATURE_COMBO:
                    {
                        // Plain mode applies a copy of the settings with feature combination
                        // turned off, then resolves specs with it.
                        FeatureSettings plainSettings = FeatureSettings.copy(settings, false, null, 895);
                        combination.applyFeatureSettings(plainSettings);
                        specs = combination.resolveSpecs(plainSettings, attachedInfos, configToSizes, newConfigList, orderedIndices, dynamicRanges);
                        break;
                    }
                case WITH_FEATURE_COMBO:
                    {
                        if (featureCombo) {
                            Range unspecifiedRange = StreamSpec.FRAME_RATE_UNSPECIFIED;
                        }
                        FeatureSettings comboSettings = FeatureSettings.copy(settings, true, frameRange, 639);
                        combination.applyFeatureSettings(comboSettings);
                        specs = combination.resolveSpecs(comboSettings, attachedInfos, configToSizes, newConfigList, orderedIndices, dynamicRanges);
                        break;
                    }
                case WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT:
                    {
                        // Try without the feature combination first and fall back to it on failure.
                        fallback: {
                            // Any IllegalArgumentException from applying or resolving the plain
                            // settings falls through to a second attempt with feature combination
                            // on. A failure in that attempt propagates to the caller.
                            FeatureSettings plainSettings;
                            try {
                                plainSettings = FeatureSettings.copy(settings, false, null, 895);
                                combination.applyFeatureSettings(plainSettings);
                            } catch (IllegalArgumentException e) {
                                break fallback;
                            }
                            try {
                                specs = combination.resolveSpecs(plainSettings, attachedInfos, configToSizes, newConfigList, orderedIndices, dynamicRanges);
                                break;
                            } catch (IllegalArgumentException e) {}
                        }
                        ErrorLog.isLoggable("CXCP");
                        FeatureSettings comboSettings = FeatureSettings.copy(settings, true, null, 895);
                        combination.applyFeatureSettings(comboSettings);
                        specs = combination.resolveSpecs(comboSettings, attachedInfos, configToSizes, newConfigList, orderedIndices, dynamicRanges);
                        break;
                    }
                default:
                    ExtensionLoader.throwUnreachable();
                    return null;
            }
            LinkedHashMap newSpecs = specs.newConfigSpecs;
            LinkedHashMap attachedResult = specs.attachedSpecs;
            maxFrameRate = specs.maxFrameRate;
            // Maps each resolved new config back to its use case; a config without a spec is an
            // error.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object useCase = entry.getValue();
                Object spec = newSpecs.get(entry.getKey());
                if (spec != null) {
                    suggestedSpecs.put(useCase, spec);
                    continue;
                }
                Failures.throwIllegalArgument("Required value was null.");
                return null;
            }
            // Attached results whose surface is not among the attached infos are skipped. Known
            // ones are added to suggestedSpecs under their use case.
            for (Map.Entry entry : (Set<Map.Entry>) attachedResult.entrySet()) {
                if (surfaceMap.containsKey(entry.getKey())) {
                    Object useCase = surfaceMap.get(entry.getKey());
                    if (useCase != null) {
                        suggestedSpecs.put(useCase, entry.getValue());
                        continue;
                    }
                    Failures.throwIllegalArgument("Required value was null.");
                    return null;
                }
            }
        } else {
            maxFrameRate = Integer.MAX_VALUE;
        }
        Object first = pair.first;
        first.getClass();
        // Combines the attached use cases' existing specs with the specs suggested here into one
        // LinkedHashMap.
        LinkedHashMap allSpecs = MapBuilder.plus((Map) first, suggestedSpecs);
        return new ResolutionResult(maxFrameRate, allSpecs);
    }

    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Builds the renderer list in a fixed order: video, audio, text, two metadata renderers on the
     * same output and looper, motion, and image, seven in all. The Context in primary and the
     * ContextHelper in secondary feed the video and audio renderers.
     */
    public Renderer[] createRenderers(Handler handler, AnalyticsContext videoListener, AnalyticsContext audioListener, AnalyticsContext textOutput, AnalyticsContext metadataOutput) {
        ArrayList renderers = new ArrayList();
        Context context = (Context) this.primary;
        VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
        ContextHelper codecHelper = videoBuilder.codecHelper = (ContextHelper) this.secondary;
        // Video options are a joiningTimeMs of 5000 and at most 50 dropped frames. Handler and
        // listener are set together, which the state check below requires.
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.handler = handler;
        videoBuilder.listener = videoListener;
        videoBuilder.maxDroppedFrames = 50;
        boolean built = videoBuilder.built;
        boolean allowed = true;
        Preconditions2.checkState(!built);
        Handler builderHandler = videoBuilder.handler;
        // checkState requires handler and listener to be both null or both set. built is set
        // before construction, so the same builder cannot be built twice.
        Preconditions2.checkState(builderHandler == null && videoBuilder.listener == null || builderHandler != null && videoBuilder.listener != null);
        videoBuilder.built = true;
        renderers.add(new VideoRenderer(videoBuilder));
        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
        Preconditions2.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // With no chain given, the default is the empty extra-processor array followed by a
        // trimming processor and a sonic processor at speed and pitch 1.0, so allProcessors has
        // exactly two entries. All formats start as NOT_SET and all buffers as EMPTY_BUFFER.
        if (sinkBuilder.processorChain == null) {
            AudioProcessor[] processors = new AudioProcessor[0];
            TrimmingProcessor trimming = new TrimmingProcessor();
            SonicProcessor sonic = new SonicProcessor();
            sonic.speed = 1.0F;
            sonic.pitch = 1.0F;
            AudioFormatSpec notSet = AudioFormatSpec.NOT_SET;
            sonic.pendingInputFormat = notSet;
            sonic.pendingOutputFormat = notSet;
            sonic.inputFormat = notSet;
            sonic.outputFormat = notSet;
            sonic.outputBuffer = sonic.buffer = AudioProcessor.EMPTY_BUFFER;
            sonic.pendingSampleRate = -1;
            ValueTriple chain = new ValueTriple();
            AudioProcessor[] allProcessors = new AudioProcessor[processors.length + 2];
            chain.first = allProcessors;
            System.arraycopy(processors, 0, allProcessors, 0, processors.length);
            chain.second = trimming;
            chain.third = sonic;
            allProcessors[processors.length] = trimming;
            allProcessors[processors.length + 1] = sonic;
            sinkBuilder.processorChain = chain;
        }
        CapabilitiesReceiver receiver = sinkBuilder.capabilitiesReceiver;
        Dispatcher offloadProvider = sinkBuilder.offloadProvider;
        // Without a capabilities receiver, missing offload and output providers get defaults, and
        // a CapabilitiesReceiver is built from them. The default offload provider is a kind-15
        // Dispatcher, which keeps only the application context.
        if (receiver == null) {
            if (offloadProvider == null) {
                sinkBuilder.offloadProvider = new Dispatcher(context, 15);
            }
            if (sinkBuilder.outputProvider == null) {
                sinkBuilder.outputProvider = OutputProviders.DEFAULT;
            }
            AudioCapabilitiesBuilder capabilitiesBuilder = new AudioCapabilitiesBuilder(context);
            AudioCapabilities capabilities = context != null ? null : sinkBuilder.capabilities;
            Context builderContext = (Context) capabilitiesBuilder.context;
            if (builderContext == null) {
                capabilitiesBuilder.capabilities = capabilities;
            }
            Dispatcher provider = (Dispatcher) (capabilitiesBuilder.offloadProvider = sinkBuilder.offloadProvider);
            capabilitiesBuilder.outputProvider = sinkBuilder.outputProvider;
            if (provider == null) {
                capabilitiesBuilder.offloadProvider = new Dispatcher(builderContext, 15);
            }
            sinkBuilder.capabilitiesReceiver = new CapabilitiesReceiver(capabilitiesBuilder);
        } else {
            // When a receiver was supplied, the offload and output providers must both be unset,
            // or checkState fails.
            Preconditions2.checkState(offloadProvider == null);
            Preconditions2.checkState(sinkBuilder.outputProvider != null ? false : allowed);
        }
        AudioSink sink = new AudioSink(sinkBuilder);
        Context rendererContext = (Context) this.primary;
        renderers.add(new AudioSinkHolder(rendererContext, codecHelper, handler, audioListener, sink));
        Looper looper = handler.getLooper();
        renderers.add(new TextRenderer(textOutput, looper));
        Looper metadataLooper = handler.getLooper();
        renderers.add(new MetadataRenderer(metadataOutput, metadataLooper));
        renderers.add(new MetadataRenderer(metadataOutput, metadataLooper));
        renderers.add(new MotionRenderer());
        ContextHelper imageHelper = new ContextHelper(context, 13);
        renderers.add(new ImageRenderer(imageHelper));
        return (Renderer[]) renderers.toArray(new Renderer[0]);
    }

    /**
     * Reports whether format can be played through hardware offload with these attributes. Below
     * API 29, or with an unknown sample rate of -1, the answer is UNSUPPORTED. Otherwise an
     * AudioFormat is built from the sample rate, channel mask and encoding, and AudioManager is
     * asked about it.
     */
    public OffloadSupport getOffloadMode(Format format, AudioAttrs attributes) {
        format.getClass();
        int sampleRate = format.sampleRate;
        attributes.getClass();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q && sampleRate != -1) {
            Context context = (Context) this.primary;
            // Whether variable-rate offload is supported is read once from the AudioManager
            // parameters and cached as a Boolean in secondary; a null context caches false. Later
            // calls reuse the cached value without querying the platform.
            Boolean cached = (Boolean) this.secondary;
            boolean defaultGapless = false;
            boolean variableRateSupported;
            if (cached != null) {
                variableRateSupported = cached;
            } else {
                if (context != null) {
                    String parameters = AudioManagers.get(context).getParameters("offloadVariableRateSupported");
                    this.secondary = parameters != null && parameters.equals("offloadVariableRateSupported=1");
                } else {
                    this.secondary = Boolean.FALSE;
                }
                variableRateSupported = (Boolean) this.secondary;
            }

            String mimeType = format.sampleMimeType;
            mimeType.getClass();
            int encoding = MimeTypes.getEncoding(mimeType, format.codecs);
            // UNSUPPORTED is returned for an encoding of 0, an encoding needing a newer SDK than
            // the device has, a channel count without a mask, or a format the builder rejects.
            if (encoding != 0 && sdk >= AppConstants.minSdkForEncoding(encoding)) {
                int channelMask = AppConstants.channelMaskFor(format.channelCount);
                if (channelMask == 0) {
                    return OffloadSupport.UNSUPPORTED;
                }

                AudioFormat audioFormat;
                try {
                    audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
                } catch (IllegalArgumentException e) {
                    return OffloadSupport.UNSUPPORTED;
                }

                if (sdk >= Build.VERSION_CODES.S) {
                    // On API 31 and later, getPlaybackOffloadSupport returns 0 for no support.
                    // Gapless is reported only above API 32 and only for the gapless value 2.
                    // Speed change comes from the cached flag.
                    int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.getPlatformAttributes());
                    if (offloadSupport == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    OffloadSupportBuilder builder = new OffloadSupportBuilder();
                    boolean gaplessSupported = sdk > Build.VERSION_CODES.S_V2 && offloadSupport == 2 ? true : defaultGapless;
                    builder.formatSupported = true;
                    builder.gaplessSupported = gaplessSupported;
                    builder.speedChangeSupported = variableRateSupported;
                    return builder.build();
                }

                // Before API 31 only a yes/no answer is available, so gapless stays unset in the
                // builder.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.getPlatformAttributes())) {
                    return OffloadSupport.UNSUPPORTED;
                }
                OffloadSupportBuilder builder = new OffloadSupportBuilder();
                builder.formatSupported = true;
                builder.speedChangeSupported = variableRateSupported;
                return builder.build();
            }
            return OffloadSupport.UNSUPPORTED;
        }
        return OffloadSupport.UNSUPPORTED;
    }

    /**
     * Builds the unmodifiable view of the map in primary on the first call and caches it in
     * secondary. The copy is taken only once, so later changes to primary are not visible through
     * the view. synchronized keeps two threads from building separate views.
     */
    public synchronized Map getUnmodifiableView() {
        if ((Map) this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Forwards a session close to every registered state callback, passing the wrapper in primary
     * as the session; id is only null-checked.
     */
    public void onSessionClosed(String id) {
        id.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            callback.onClosed((CaptureSessionWrapper) this.primary);
        }
    }

    /**
     * Same fan-out as onSessionClosed, calling onConfigureFailed on each callback in list order.
     */
    public void onSessionConfigureFailed(String id) {
        id.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            callback.onConfigureFailed((CaptureSessionWrapper) this.primary);
        }
    }

    /**
     * Same fan-out as onSessionClosed, calling onConfigured on each callback in list order.
     */
    public void onSessionConfigured(String id) {
        id.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            callback.onConfigured((CaptureSessionWrapper) this.primary);
        }
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public Dispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Note the parameter order: the first argument goes into secondary and the second into
     * primary.
     */
    public Dispatcher(Object second, Object first, int kind, boolean unused) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    public Dispatcher(String name, ResultListener listener, StatusCallback callback) {
        this.kind = 17;
        this.secondary = name;
        this.primary = listener;
    }

    /**
     * Kind 26 pairs the adjuster with a fresh ByteParser, which findSyncPosition refills for each
     * search and clearBuffer empties.
     */
    public Dispatcher(TimestampAdjuster timestampAdjuster) {
        this.kind = 26;
        this.primary = timestampAdjuster;
        this.secondary = new ByteParser();
    }

    public Dispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 11 keeps the given context plus a ContextHelper. Kind 15 keeps only the application
     * context, or null for a null context, and leaves secondary null for the offload cache in
     * getOffloadMode.
     */
    public Dispatcher(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.primary = context;
                this.secondary = new ContextHelper(context, 15, false);
                return;
            case 15:
                this.primary = context == null ? null : context.getApplicationContext();
                return;
            default:
                {
                    // Same set-up as the data source constructor below.
                    HttpSourceFactory factory = new HttpSourceFactory();
                    // Any other kind is overwritten with 4, so Dispatcher(context, 3) ends up set
                    // up like Dispatcher(context, new HttpSourceFactory()). Unlike kind 15, this
                    // path calls getApplicationContext on the context without a null check.
                    this.kind = 4;
                    this.primary = context.getApplicationContext();
                    factory.getClass();
                    this.secondary = factory;
                    return;
                }
        }
    }

    /**
     * Keeps the application context rather than the given one; createDataSourceFactory wraps the
     * factory's output with it.
     */
    public Dispatcher(Context context, HttpSourceFactory factory) {
        this.kind = 4;
        this.primary = context.getApplicationContext();
        factory.getClass();
        this.secondary = factory;
    }

    public Dispatcher(ActionTarget target) {
        this.kind = 1;
        this.secondary = target;
    }

    /**
     * Kind 10 leaves the registry slot null. buildSessionConfig casts secondary to
     * SurfaceCombinationRegistry and throws if it is still null when a lookup is needed.
     */
    public Dispatcher(CameraSurfaceContext surfaceContext) {
        this.kind = 10;
        this.primary = surfaceContext;
        this.secondary = null;
    }

    /**
     * Kind 8 pairs the crypto info with a reusable encryption Pattern that starts at 0 encrypted
     * and 0 skipped blocks.
     */
    public Dispatcher(MediaCodec.CryptoInfo info) {
        this.kind = 8;
        this.primary = info;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public Dispatcher(ParentJob job) {
        this.kind = 29;
        JobKey key = JobKey.KEY;
        this.primary = job;
        this.secondary = CoroutineState.INITIAL;
    }

    /**
     * Kind 27 gives parsePackets a 4-byte BitParser, sized for exactly one program entry and
     * reused for every entry.
     */
    public Dispatcher(TsExtractor extractor) {
        this.kind = 27;
        this.secondary = extractor;
        this.primary = new BitParser(new byte[4], 4);
    }

    /**
     * Kind 6 starts with the missing-class flag clear, so the first createExtractor call asks the
     * loader for a constructor.
     */
    public Dispatcher(ExtensionLoader loader) {
        this.kind = 6;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Logs a downstream surface failure under the node's tag: a cancellation for target 2 is only
     * a debug message, and anything else is a warning. Kind 20 uses the SurfaceProcessorNode tag;
     * every other kind uses DualSurfaceProcessorNode.
     */
    @Override
    public void onSurfaceFailed(Throwable error) {
        switch (this.kind) {
            case 20:
                {
                    int target = ((OutputSpec) this.primary).target;
                    if (target == 2 && error instanceof CancellationException) {
                        ErrorLog.debug("SurfaceProcessorNode");
                    } else {
                        "Downstream node failed to provide Surface. Target: ".concat(SurfaceTargets.nameOf(target));
                        ErrorLog.warn("SurfaceProcessorNode");
                    }
                    return;
                }
            default:
                {
                    int target = ((OutputSpec) this.primary).target;
                    if (target == 2 && error instanceof CancellationException) {
                        ErrorLog.debug("DualSurfaceProcessorNode");
                    } else {
                        "Downstream node failed to provide Surface. Target: ".concat(SurfaceTargets.nameOf(target));
                        ErrorLog.warn("DualSurfaceProcessorNode");
                    }
                    return;
                }
        }
    }

    /**
     * Points the ByteParser in secondary at the shared empty array, dropping its reference to the
     * last search window's bytes.
     */
    @Override
    public void clearBuffer() {
        ByteParser buffer = (ByteParser) this.secondary;
        byte[] empty = AppConstants.EMPTY_BYTES;
        buffer.getClass();
        buffer.reset(empty, empty.length);
    }

    /**
     * Completion hook: primary is the finished TaskCompletionSource, and secondary is the
     * Dispatcher whose secondary map dispatchResult reads as its second snapshot. Removing the
     * task there keeps later dispatchResult calls from failing it.
     */
    @Override
    public void onComplete(PendingTask task) {
        Dispatcher owner = (Dispatcher) this.secondary;
        ((Map)owner.secondary).remove((TaskCompletionSource)this.primary);
    }
}
