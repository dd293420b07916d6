package scanner.events;

import static org.junit.Assert.assertEquals;

import channels.SinkHolder;

import com.calmelix.canopy.MainActivity;

import handlers.ResultHandler;

import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import results.Result;

import streams.EventSinkHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    // P-3: a barcode event and a barcode error reach the scanner's Dart listener.
    @Test public void barcodesAndErrorsReachTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartStream dart = new DartStream(activity.messenger, "canopy/scanner/barcodes");
        dart.listen();
        new DispatchTask(27, activity.barcodes, Map.of("name", "barcode")).run();
        new DispatchTask(28, activity.barcodes, "No camera").run();
        assertEquals(List.of(List.of(Map.of("name", "barcode")),
                Arrays.asList("MOBILE_SCANNER_BARCODE_ERROR", "No camera", null)), dart.events);
    }

    // P-4: any kind outside 0..28 sends the orientation's name; nothing after cancel.
    @Test public void orientationsReachTheListenerByName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartStream dart = new DartStream(activity.messenger, "canopy/scanner/orientation");
        dart.listen();
        new DispatchTask(29, activity.orientations, DeviceOrientation.LANDSCAPE_LEFT).run();
        new DispatchTask(-1, activity.orientations, DeviceOrientation.PORTRAIT_UP).run();
        dart.cancel();
        new DispatchTask(29, activity.orientations, DeviceOrientation.PORTRAIT_DOWN).run();
        assertEquals(List.of(List.of("LANDSCAPE_LEFT"), List.of("PORTRAIT_UP")), dart.events);
    }

    // P-5: a ready value and a ready list are forwarded to the holders' sink.
    @Test public void holdersForwardReadyValues() {
        BinaryMessenger messenger = new BinaryMessenger();
        EventSinkHolder holder = new EventSinkHolder();
        new EventChannel(messenger, "values").setStreamHandler(holder);
        DartStream dart = new DartStream(messenger, "values");
        dart.listen();
        new DispatchTask(6, holder, null).run();
        new DispatchTask(15, new SinkHolder(holder.sink), new ArrayList<>(List.of(1))).run();
        dart.cancel();
        new DispatchTask(6, holder, "late").run();
        assertEquals(Arrays.asList(Arrays.asList((Object) null), Arrays.asList(Arrays.asList(1))), dart.events);
    }

    // P-6: the result is handed to its handler once, on the thread that runs the task.
    @Test public void resultReachesItsHandlerOnTheRunningThread() {
        List<Object> handled = new ArrayList<>();
        Result result = new Result("done");
        new DispatchTask(7, (ResultHandler) r -> handled.add(List.of(r, Thread.currentThread())), result).run();
        assertEquals(List.of(List.of(result, Thread.currentThread())), handled);
    }
}
