package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.camera.HandlerExecutor;
import audio.ValueTriple;
import callbacks.CallbackList;
import camerasupport.CameraSurfaceContext;
import camerasupport.SurfaceCombinationRegistry;
import cameraimpl.CameraConfig;
import cameraimpl.CameraInfoInternal;
import cameraimpl.StreamSpec;
import cameraimpl.UseCaseConfig;
import capture.CameraInfoHolder;
import capture.CaptureRequestProcessor;
import capture.RequestPriority;
import characteristics.CameraMetadataImpl;
import com.google.android.gms.common.api.Status;
import core.NodeHolder;
import dualsurface.DualSurfaceProcessor;
import fonts.TypefaceResult;
import resolution.ResolutionResult;
import surface.OutputSpec;
import surface.SurfaceListener;
import surface.SurfaceOutput;
import tasks.TaskCompletionSource;
import transport.TransportContext;
import usecase.UseCase;

@RunWith(RobolectricTestRunner.class)
public class DispatcherCameraTest {

    private static CameraMetadataImpl camera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, new int[] {0, 1});
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080)).addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                // 0x21 is the HAL format (BLOB) that JPEG outputs are listed under.
                .addOutputSize(0x21, new Size(1920, 1080)).addOutputSize(0x21, new Size(4000, 3000)).build());
        return new CameraMetadataImpl(characteristics);
    }

    private static UseCase useCase(Object... options) {
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < options.length; i += 2) {
            map.put(options[i], options[i + 1]);
        }
        return new UseCase(new UseCaseConfig(map));
    }

    @Test
    public void zoomSetsAndResetsTheRequestKeys() { // D-8
        Dispatcher zoom = new Dispatcher(0, new CameraInfoHolder("0", camera()), new Range<>(1f, 8f));
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getSensorArraySize());
        CaptureRequestProcessor processor = new CaptureRequestProcessor();
        assertTrue(zoom.setZoomRatio(2f, processor).result.isCompleted());
        Map<Object, Object> applied = processor.parameters.get(RequestPriority.DEFAULT);
        assertEquals(2f, applied.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        assertEquals(1, applied.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
        assertThrows(IllegalArgumentException.class, () -> zoom.setZoomRatio(9f, processor));
        zoom.addZoomKeys(processor);
        assertTrue(applied.isEmpty());
    }

    @Test
    public void resolvesNewUseCasesBesideAttachedOnes() { // D-9
        CameraInfoInternal info = new CameraInfoInternal("0", camera());
        Dispatcher resolver = new Dispatcher(new CameraSurfaceContext());
        resolver.secondary = new SurfaceCombinationRegistry(RuntimeEnvironment.getApplication(), Arrays.asList(info));
        UseCase preview = useCase();
        preview.attachedStreamSpec = new StreamSpec(new Size(640, 480), usecase.DynamicRange.SDR, StreamSpec.FRAME_RATE_UNSPECIFIED, null);
        UseCase capture = useCase(UseCaseConfig.CAPTURE_TYPE, 4);
        CameraConfig config = new CameraConfig(new HashMap<>());

        ResolutionResult result = resolver.buildSessionConfig(0, info, new ArrayList<>(Arrays.asList(capture)), new ArrayList<>(Arrays.asList(preview)), config, StreamSpec.FRAME_RATE_UNSPECIFIED, false);
        assertEquals(new Size(4000, 3000), ((StreamSpec) result.specs.get(capture)).resolution);
        assertEquals(new Size(640, 480), ((StreamSpec) result.specs.get(preview)).resolution);

        // A high-speed surface beside a regular one is refused.
        UseCase slowMotion = useCase(UseCaseConfig.SESSION_TYPE, 1);
        assertThrows(IllegalArgumentException.class, () -> resolver.buildSessionConfig(0, info, new ArrayList<>(Arrays.asList(slowMotion)), new ArrayList<>(Arrays.asList(preview)), config, StreamSpec.FRAME_RATE_UNSPECIFIED, false));
    }

    private static final class Output implements SurfaceOutput {
        final Surface surface = new Surface(new SurfaceTexture(1));
        boolean closed;

        @Override
        public Surface b(Executor executor, q1.a_2 listener) {
            return surface;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void outputGoesToALiveProcessorAndIsClosedByAReleasedOne() { // D-10
        SurfaceListener processor = new SurfaceListener(new Handler(Looper.getMainLooper()));
        ValueTriple node = new ValueTriple();
        node.first = processor;
        Dispatcher callback = new Dispatcher(20, new OutputSpec(1), node);
        Output output = new Output();
        callback.releaseResource(output);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(output.surface, processor.b0.get(output));
        assertEquals(Arrays.asList(output.surface), processor.U.e);

        processor.released.set(true);
        Output late = new Output();
        callback.releaseResource(late);
        assertTrue(late.closed && !processor.b0.containsKey(late));
        callback.onSurfaceFailed(new IllegalStateException());
        assertEquals(android.util.Log.WARN, ShadowLog.getLogsForTag("CXCP").get(0).type);

        // Any other kind hands the output to the node's two-input processor.
        DualSurfaceProcessor dual = new DualSurfaceProcessor(new Handler(Looper.getMainLooper()));
        new Dispatcher(0, new OutputSpec(2), new NodeHolder(dual)).releaseResource(output);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(output.surface, dual.b0.get(output));

    }

    @Test
    public void sessionCallbacksFanOut() { // D-11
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
    public void loadsABatchOfStoredEventsWithTheirMetadata() { // D-12
        EventStore store = new EventStore(new j6.k_2(20), new j6.k_2(19), new EventStore.Config(1000, 10), new m7.i(4, RuntimeEnvironment.getApplication(), "events.db"));
        SQLiteDatabase db = store.a();
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 2)");
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, uptime_ms, payload, code) VALUES (3, 1, 'a', 10, 1, x'01', 7)");
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload) VALUES (7, 1, 'b', 20, 2, 'json', x'02')");
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (3, 'k', 'v')");
        // The context as the store's own reader (m7.d_2) gives it back is the one the batch is loaded for.
        h7.b_2 stored = ((List<h7.b_2>) m7.g.g(db.rawQuery("SELECT _id, backend_name, priority, extras FROM transport_contexts", null), m7.d_2.U)).get(0);
        TransportContext context = new TransportContext(stored.a, stored.b, stored.c);

        List<PersistedEvent> events = (List<PersistedEvent>) new Dispatcher(0, store, context).apply(db);
        assertEquals(2, events.size());
        assertEquals(3, events.get(0).id);
        assertEquals(Map.of("k", "v"), events.get(0).event.metadata);
        assertEquals(Integer.valueOf(7), events.get(0).event.code);
        assertEquals(EventStore.DEFAULT_ENCODING, events.get(0).event.encoding);
        assertEquals("json", events.get(1).event.encoding.name);
        assertTrue(events.get(1).event.metadata.isEmpty());
        assertTrue(((List) new Dispatcher(0, store, new TransportContext("other", null, 0)).apply(db)).isEmpty());
    }

    @Test
    public void statusFailsPendingCallsAndCompletedOnesDropOut() { // D-13
        Dispatcher owner = new Dispatcher(23);
        TaskCompletionSource always = new TaskCompletionSource();
        TaskCompletionSource onlyAll = new TaskCompletionSource();
        Map<Object, Object> sources = (Map<Object, Object>) owner.secondary;
        sources.put(always, true);
        sources.put(onlyAll, false);
        always.task.addOnCompleteListener(new Dispatcher(0, always, owner));

        owner.dispatchResult(false, new Status(7, "network"));
        assertEquals("7: network", always.task.error.getMessage());
        assertTrue(!onlyAll.task.complete && !sources.containsKey(always));
        owner.dispatchResult(true, new Status(8, null));
        assertEquals(8, ((apierrors.ApiException) onlyAll.task.error).status.getStatusCode());
    }

    @Test
    public void fontResultIsDeliveredOnTheExecutor() { // D-14
        ObjectWrapper wrapper = new ObjectWrapper();
        Dispatcher delivery = new Dispatcher(0, wrapper, new HandlerExecutor(new Handler(Looper.getMainLooper())));
        delivery.onFontLoaded(new TypefaceResult(Typeface.DEFAULT_BOLD, 0));
        assertNull(wrapper.typeface);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.DEFAULT_BOLD, wrapper.typeface);
        delivery.onFontLoaded(new TypefaceResult(null, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, wrapper.failureReason);
    }

    @Test
    public void holderKinds() { // D-17, D-19, D-21, D-22
        Dispatcher named = new Dispatcher("sync", null, null);
        named.clear();
        assertNull(named.secondary);
        Dispatcher quirks = new Dispatcher(14);
        assertTrue(quirks.primary == null && quirks.secondary == null);
        assertSame(coroutinestate.CoroutineState.INITIAL, new Dispatcher(new coroutines.ParentJob() {}).secondary);
        actions.ActionTarget target = new actions.ActionTarget() {};
        assertSame(target, new Dispatcher(target).secondary);
    }
}
