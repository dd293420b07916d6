/*
 * Exercises ObjectWrapper under Robolectric, a single class whose behavior is chosen by an int
 * kind and sometimes by the constructor form. The collaborators are real: camera presence updates,
 * image readers, feature-group checks, futures and latches, the event store database, logging and
 * subtitles. The object passed as the second argument decides which interface the wrapper acts as
 * in each test. Camera tests rely on the @Before step registering two cameras with the shadow
 * CameraManager. Database tests go through store(), which records the store it opens so the @After
 * step can close it. Each test builds its own wrappers, so no wrapper state carries over between
 * tests.
 */
package app.camera2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Looper;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    /**
     * The Robolectric application context, shared by the camera, image-reader and database tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Identifiers are built with the two other arguments null; the list comparisons below rely on
     * equals, so two calls with one id stand for the same camera.
     */
    private static e0.CameraIdentifier id(String id) { return h8.CameraIdentifiers.a(id, null, null); }

    /** A started presence provider over cameras "0" and "1", with camera "0" present. */
    @Before public void listTwoCameras() {
        // Registers cameras 0 and 1 with the shadow CameraManager before each test, so both exist
        // for the presence tests.
        CameraManager manager = context.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /**
     * Sets the provider's fields by hand to a state where camera 0 is already listed, rather than
     * running its own start-up; the tests then change that state only through the wrapper.
     */
    private k0.CameraPresenceProvider presence() {
        k0.CameraPresenceProvider provider = new k0.CameraPresenceProvider(new m2.CameraFactory(context), new k0.CameraRepository(), new h3.CameraUsageChecker(0));
        provider.k = List.of(id("0"));
        provider.g.a(List.of("0"));
        provider.l.set(true);
        return provider;
    }

    @Test public void presenceUpdateIsAppliedRefusedWhileInUseAndRolledBack() {
        k0.CameraPresenceProvider provider = presence();
        ObjectWrapper w = new ObjectWrapper(13, (Object) provider);
        // Adding camera 1 beside the present camera 0: k takes the new list, setUpCameraIds names
        // only the newly added 1, and the repository keeps insertion order, 0 then 1.
        w.onNext(List.of(id("0"), id("1")));
        assertEquals(List.of(id("0"), id("1")), provider.k);
        assertEquals(Set.of("1"), provider.setUpCameraIds);
        assertEquals(List.of("0", "1"), new ArrayList<>(provider.g.cameras.keySet()));

        // Camera "1" is in use: an update without it is dropped whole.
        provider.g.cameras.put("1", true);
        w.onNext(List.of(id("0")));
        assertEquals(List.of(id("0"), id("1")), provider.k);

        // A listener that fails: the repository is rolled back and k stays.
        k0.CameraPresenceProvider failing = presence();
        // The listener throws during the update; the asserts below show the repository back to
        // camera 0 alone and no camera set up.
        failing.m.add((k0.CameraIdsListener) ids -> { throw new IllegalStateException(); });
        new ObjectWrapper(13, (Object) failing).onNext(List.of(id("0"), id("1")));
        assertEquals(List.of(id("0")), failing.k);
        assertEquals(Set.of("0"), failing.g.cameras.keySet());
        assertTrue(failing.setUpCameraIds.isEmpty());

        // A source error goes to h.
        failing.h = new p.AudioCapabilitiesReceiver(context, null, value -> {});
        failing.h.audioCapabilities = "caps";
        // The error reaching h shows as its audioCapabilities being cleared.
        new ObjectWrapper(13, (Object) failing).onError(new IOException());
        assertNull(failing.h.audioCapabilities);
    }

    @Test public void observerHandsValuesToTheConsumerAndOnlyLogsErrors() {
        List<Object> got = new ArrayList<>();
        // Kind 0 over a Consumer acts as an observer: values are passed on, but the error is not.
        ObjectWrapper w = new ObjectWrapper(0, (Object) (q1.Consumer) got::add);
        w.onNext("x");
        w.onError(new IOException());
        assertEquals(List.of("x"), got);
    }

    @Test public void readerGivesOutImagesWithTheirOwnSizeAndTimestamp() {
        ImageReader images = ImageReader.newInstance(64, 48, ImageFormat.YUV_420_888, 2);
        ObjectWrapper w = new ObjectWrapper(0, (Object) new j6.AndroidImageReaderProxy(images));
        // No frame has been posted yet, so there is no image to acquire.
        assertNull(w.acquireLatestImage());
        List<Object> heard = new ArrayList<>();
        // Runnable::run executes the listener at once on whichever thread calls it, so after the
        // idle the list can be checked directly.
        w.c(heard::add, Runnable::run);
        // Locking and posting an empty canvas queues one frame into the reader's surface.
        Canvas canvas = images.getSurface().lockCanvas(null);
        images.getSurface().unlockCanvasAndPost(canvas);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the wrapper itself, not the inner reader.
        assertEquals(List.of(w), heard);

        e0.ImageProxy image = w.s();
        assertTrue(image instanceof e0.SettableImageProxy);
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
        assertEquals(((e0.SettableImageProxy) image).image.h().d(), image.h().d());
        assertEquals(ImageFormat.YUV_420_888, w.h());
    }

    @Test public void closedImagesGoBackToTheReader() {
        ImageReader images = ImageReader.newInstance(32, 24, ImageFormat.YUV_420_888, 2);
        ObjectWrapper w = new ObjectWrapper(0, (Object) new j6.AndroidImageReaderProxy(images));
        // The reader holds at most two images, so four rounds succeed only if closing each proxy
        // at the end of the try block hands its image back; the two acquire paths alternate so
        // both are covered.
        for (int i = 0; i < 4; i++) {
            images.getSurface().unlockCanvasAndPost(images.getSurface().lockCanvas(null));
            try (e0.ImageProxy image = i % 2 == 0 ? w.acquireLatestImage() : w.s()) {
                assertEquals(32, image.getWidth());
            }
        }
    }

    private static f0.GroupableFeature feature(h0.FeatureType type) {
        // The feature's a() returns the given type and its b() accepts any config and camera, so
        // only the use-case rules decide each outcome below.
        return new f0.GroupableFeature() {
            @Override public h0.FeatureType a() { return type; }
            @Override public boolean b(a5.SessionConfig config, k0.CameraCharacteristicsInfo camera) { return true; }
        };
    }

    @Test public void featureNeedsItsUseCase() {
        f0.GroupableFeature hdr = feature(h0.FeatureType.DYNAMIC_RANGE);
        // A DYNAMIC_RANGE feature with only ImageCapture is missing a PREVIEW or VIDEO_CAPTURE use
        // case, and the result names both that requirement and the feature.
        i0.MissingUseCase missing = ObjectWrapper.checkFeatureCombination(hdr, List.of(new e0.ImageCapture()));
        assertEquals("PREVIEW or VIDEO_CAPTURE", missing.requiredUseCases);
        assertSame(hdr, missing.feature);
        // An image-format feature needs IMAGE_CAPTURE, and an empty use-case list is reported as
        // missing it.
        assertEquals("IMAGE_CAPTURE", ObjectWrapper.checkFeatureCombination(feature(h0.FeatureType.IMAGE_FORMAT), List.of()).requiredUseCases);
        // null means nothing is missing: an FPS range is accepted beside ImageAnalysis alone.
        assertNull(ObjectWrapper.checkFeatureCombination(feature(h0.FeatureType.FPS_RANGE), List.of(new e0.ImageAnalysis())));
        // Stabilization ON needs VIDEO_CAPTURE itself, and Preview plus ImageCapture do not
        // satisfy it; OFF needs nothing, even with no use cases at all.
        assertEquals("VIDEO_CAPTURE", ObjectWrapper.checkFeatureCombination(
                new h0.VideoStabilizationFeature(m0.StabilizationMode.ON), List.of(new e0.Preview(), new e0.ImageCapture())).requiredUseCases);
        assertNull(ObjectWrapper.checkFeatureCombination(new h0.VideoStabilizationFeature(m0.StabilizationMode.OFF), List.of()));
        // A plain UseCase counts as video capture once its captureType says so, so the check goes
        // by captureType and not by class.
        e0.UseCase video = new e0.UseCase();
        video.captureType = g0.UseCaseType.VIDEO_CAPTURE;
        assertNull(ObjectWrapper.checkFeatureCombination(feature(h0.FeatureType.RECORDING_QUALITY), List.of(video)));
    }

    /**
     * Builds camera info whose only listed video stabilization modes are the given platform
     * values, where 1 is ON and 2 is PREVIEW_STABILIZATION.
     */
    private static k0.CameraCharacteristicsInfo camera(int... stabilizationModes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics))
                .set(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, stabilizationModes);
        return new k0.CameraCharacteristicsInfo(characteristics);
    }

    @Test public void resolutionPicksTheFirstSupportedGroup() {
        f0.GroupableFeature hdr = feature(h0.FeatureType.DYNAMIC_RANGE);
        h0.VideoStabilizationFeature on = new h0.VideoStabilizationFeature(m0.StabilizationMode.ON);
        h0.VideoStabilizationFeature preview = new h0.VideoStabilizationFeature(m0.StabilizationMode.PREVIEW);
        e0.UseCase video = new e0.UseCase();
        video.captureType = g0.UseCaseType.VIDEO_CAPTURE;
        a5.SessionConfig config = new a5.SessionConfig(Set.of(hdr), List.of(new e0.Preview(), video));
        // preferred is tried in list order, so ON comes before PREVIEW.
        ArrayList<Object> preferred = new ArrayList<>(List.of(on, preview));

        // Both modes are one type, so the group with both is refused and ON, first, wins.
        i0.FeatureGroupResult both = new ObjectWrapper(0, (Object) camera(1, 2)).resolveFeatureGroup(config, preferred, 0, new ArrayList());
        assertEquals(Set.of(hdr, on), ((i0.SupportedFeatureGroup) both).featureGroup.features);
        // A camera without ON gets PREVIEW.
        i0.FeatureGroupResult noOn = new ObjectWrapper(0, (Object) camera(2)).resolveFeatureGroup(config, preferred, 0, new ArrayList());
        assertEquals(Set.of(hdr, preview), ((i0.SupportedFeatureGroup) noOn).featureGroup.features);
        // Without a video use case ON fails the group check.
        a5.SessionConfig stills = new a5.SessionConfig(Set.of(hdr), List.of(new e0.Preview()));
        i0.FeatureGroupResult noVideo = new ObjectWrapper(0, (Object) camera(1)).resolveFeatureGroup(stills, new ArrayList<>(List.of(on)), 0, new ArrayList());
        // The result is still a supported group: the base feature alone, with ON left out.
        assertEquals(Set.of(hdr), ((i0.SupportedFeatureGroup) noVideo).featureGroup.features);
    }

    @Test public void resolverAttachesTheCompleterOnce() {
        p0.FutureChain chain = new p0.FutureChain();
        ObjectWrapper w = new ObjectWrapper(0, (Object) chain);
        d1.Completer completer = new d1.Completer();
        // The first completer is accepted and the description names the chain; a second one
        // throws, and the chain keeps the first.
        assertEquals("FutureChain[" + chain + "]", w.K(completer));
        assertThrows(IllegalStateException.class, () -> w.K(new d1.Completer()));
        assertSame(completer, chain.V);
    }

    @Test public void functionResultComesAsADoneFuture() throws Exception {
        ObjectWrapper w = new ObjectWrapper(0, (Object) (m.Function) x -> (Integer) x + 1);
        // apply runs the function at once and wraps 42 in an already completed future, so get does
        // not block.
        assertEquals(42, w.apply(41).get());
    }

    @Test public void outcomeIsForwardedToTheCompleter() throws Exception {
        d1.Completer done = new d1.Completer();
        // A success value completes the completer's future with that value; an exception below
        // completes it exceptionally.
        new ObjectWrapper(0, (Object) done).b("ok");
        assertEquals("ok", done.future.get());
        d1.Completer failed = new d1.Completer();
        new ObjectWrapper(0, (Object) failed).n(new IOException("x"));
        assertTrue(failed.future.isCompletedExceptionally());
    }

    @Test public void successFailureAndCancelEachReleaseTheLatch() {
        // Kind 23 holds a CountDownLatch; success, failure and cancel each bring it to zero, so a
        // waiter is released however a task ends.
        ObjectWrapper[] latches = {new ObjectWrapper(23), new ObjectWrapper(23), new ObjectWrapper(23)};
        latches[0].b("done");
        latches[1].onFailure(new Exception());
        latches[2].k();
        for (ObjectWrapper latch : latches) {
            assertEquals(0, ((CountDownLatch) latch.value).getCount());
        }
    }

    @Test public void cancellationRequestCancelsTheLinkedTask() {
        n8.CancellationTokenSource source = new n8.CancellationTokenSource();
        ObjectWrapper latch = new ObjectWrapper(23);
        source.token.listeners.add(latch);
        // The relay is a kind 22 wrapper around a kind 0 wrapper over the token source; a result
        // passed to the relay cancels the source's token.
        ObjectWrapper relay = new ObjectWrapper(22, (Object) new ObjectWrapper(0, (Object) source));
        relay.b(null);
        // A second result after the cancel goes through without an exception.
        relay.b(null);
        assertTrue(source.token.canceled);
        // The latch added as a token listener is released by that cancel.
        assertEquals(0, ((CountDownLatch) latch.value).getCount());
    }

    @Test public void delegateProviderIsSetOnce() {
        // Kind 0 with false holds no value yet: get throws until setValueOnce supplies one, and a
        // second setValueOnce throws without replacing x.
        ObjectWrapper w = new ObjectWrapper(0, false);
        assertThrows(IllegalStateException.class, w::get);
        ObjectWrapper.setValueOnce(w, () -> "x");
        assertThrows(IllegalStateException.class, () -> ObjectWrapper.setValueOnce(w, () -> "y"));
        assertEquals("x", w.get());
    }

    private m7.SQLiteEventStore opened;

    private m7.SQLiteEventStore store() {
        // Kind 21 over a context provider gives the schema holder, and kind 20 over that builds
        // the SQLiteEventStore; every test opens its store through this method, so every opened
        // store gets closed.
        ObjectWrapper schema = new ObjectWrapper(21, (Object) (ma.Provider) () -> context);
        opened = (m7.SQLiteEventStore) new ObjectWrapper(20, (Object) schema).get();
        return opened;
    }

    @After public void closeStore() {
        if (opened != null) {
            // Closing the schema manager closes the database, so no handle stays open into the
            // next test.
            opened.schemaManager.close();
        }
    }

    /**
     * Inserts one event row for the given transport row id and returns its row id; insertOrThrow
     * makes a failed insert, such as a column the schema lacks, throw instead of returning -1.
     */
    private static long event(SQLiteDatabase db, long contextId, long timestamp) {
        ContentValues row = new ContentValues();
        row.put("context_id", contextId);
        row.put("transport_name", "t");
        row.put("timestamp_ms", timestamp);
        row.put("uptime_ms", 0);
        row.put("payload", new byte[] {1});
        return db.insertOrThrow("events", null, row);
    }

    /**
     * Inserts a transport context with priority 0 and returns its row id, which event rows use as
     * context_id.
     */
    private static long transport(SQLiteDatabase db, String backend) {
        ContentValues row = new ContentValues();
        row.put("backend_name", backend);
        row.put("priority", 0);
        return db.insertOrThrow("transport_contexts", null, row);
    }

    @Test public void storeProviderBuildsTheEventDatabase() {
        m7.SQLiteEventStore store = store();
        assertEquals(m7.EventStoreConfig.f, store.X);
        SQLiteDatabase db = store.a();
        // Schema version 4 and the expected file name; the insert that follows shows that the
        // events and transport_contexts tables take the columns the helpers write.
        assertEquals(4, db.getVersion());
        assertEquals("com.google.android.datatransport.events", store.schemaManager.getDatabaseName());
        event(db, transport(db, "cct"), 1);
    }

    @Test public void creationContextHoldsTheContextAndBothClocks() {
        androidx.lifecycle.a1_2 created = (androidx.lifecycle.a1_2) new ObjectWrapper(6, (Object) new e.InstanceHolder(context)).get();
        assertSame(context, created.first);
        assertEquals(20, ((j6.Clock) created.second).kind);
        assertEquals(19, ((j6.Clock) created.third).kind);
    }

    @Test public void eventsPastTheirAgeAreDeleted() {
        m7.SQLiteEventStore store = store();
        SQLiteDatabase db = store.a();
        long cct = transport(db, "cct");
        long now = System.currentTimeMillis();
        // The old event is dated 1000 ms further back than now minus store.X.d, so it falls past
        // that cutoff whatever the value is; it also gets a metadata row so that row's removal can
        // be checked.
        long old = event(db, cct, now - store.X.d - 1000);
        ContentValues meta = new ContentValues();
        meta.put("event_id", old);
        meta.put("name", "n");
        meta.put("value", "v");
        db.insertOrThrow("event_metadata", null, meta);
        event(db, cct, now);
        // j() on a kind 17 wrapper returns 1, the old event; the new event stays and the old
        // event's metadata row goes with it.
        assertEquals(1, new ObjectWrapper(17, (Object) store).j());
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "events"));
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "event_metadata"));
    }

    @Test public void uploadIsScheduledOncePerContextWithEvents() {
        m7.SQLiteEventStore store = store();
        SQLiteDatabase db = store.a();
        long cct = transport(db, "cct");
        transport(db, "log");
        event(db, cct, 1);
        event(db, cct, 2);
        androidx.lifecycle.a1_2 scheduler = new androidx.lifecycle.a1_2(context, new j6.Clock(20), new j6.Clock(19), 13);
        ObjectWrapper w = new ObjectWrapper(0, (Object) new b2.TripleHolder(store, scheduler, null));
        // The first call returns null; the second must not add another alarm, and the log context
        // has no events, so it gets none.
        assertNull(w.j());
        w.j();
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("transport://cct?priority=0",
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getDataString());
    }

    @Test public void loggerBuildsMessagesOnlyAtEnabledLevels() {
        // A logger handed in with INFO and above on (checks n, k, i); it keeps each writer's call.
        List<List<Object>> logged = new ArrayList<>();
        // One-argument calls are level checks, answered true only for methods named n, k and i;
        // longer calls are writes, recording the method name, the message in args[1] and the
        // throwable in args[2], or an empty string when that is null.
        xb.Logger logger = (xb.Logger) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {xb.Logger.class},
                (proxy, method, args) -> args.length == 1 ? "nki".contains(method.getName()) : logged.add(List.of(method.getName(), args[1], args[2] == null ? "" : args[2])));
        ObjectWrapper w = new ObjectWrapper(0, (Object) logger);
        // The supplier throws if it is ever called, so this passes only if no message is built at
        // e's level.
        w.e(() -> { throw new AssertionError("built at a disabled level"); });
        IOException boom = new IOException();
        w.t(boom, () -> "boom");
        w.p(new p9.Warning("careful"));
        // The error went through writer o with its throwable, and the warning through j with no
        // throwable.
        assertEquals(List.of(List.of("o", "boom", boom), List.of("j", "careful", "")), logged);
    }

    @Test public void subtitleShowsItsOneEventFromTimeZero() {
        // A one-element list acts as a subtitle with a single event at time zero.
        ObjectWrapper w = new ObjectWrapper(0, (Object) List.of("cue"));
        // Times before zero give 0 and time zero gives -1; there is one event, index 0, any other
        // index throws, and the cue is shown at time 3 but not at -1.
        assertEquals(-1, w.d(0));
        assertEquals(0, w.d(-5));
        assertEquals(1, w.u());
        assertEquals(0, w.i(0));
        assertEquals(List.of("cue"), w.m(3));
        assertEquals(List.of(), w.m(-1));
        assertThrows(IllegalArgumentException.class, () -> w.i(1));
    }

    @Test public void psshHolderKeepsTheSystemId() {
        UUID system = UUID.randomUUID();
        // The four-argument constructor sets kind 5 and keeps the system UUID as value; the other
        // arguments are not checked here.
        ObjectWrapper w = new ObjectWrapper(system, 1, new byte[] {1}, new UUID[0]);
        assertEquals(5, w.kind);
        assertSame(system, w.value);
    }

    @Test public void retainedStateAppliesIndexOnlyWhenAsked() {
        ObjectWrapper w = new ObjectWrapper(12);
        // Only the call with true adds its index, so only 2 ends up applied.
        w.setRetainedState(1, false);
        w.setRetainedState(2, true);
        assertEquals("{2}", ((h3.CameraUsageChecker) w.value).appliedIndices.toString());
    }

    @Test public void payloadKindsAndIgnoredCallbacks() {
        ObjectWrapper w = new ObjectWrapper(16);
        // Neither callback changes the kind 16 list.
        w.g(5);
        w.o(5);
        assertTrue(((List<?>) w.value).isEmpty());
        assertTrue(new ObjectWrapper(14).value instanceof androidx.lifecycle.EmptyPayload);
        assertEquals(11, ((j6.Clock) new ObjectWrapper(3).value).kind);
        // Passing true with kind 3 leaves value null, whereas kind 3 alone creates a Clock of kind
        // 11.
        assertNull(new ObjectWrapper(3, true).value);
    }
}
