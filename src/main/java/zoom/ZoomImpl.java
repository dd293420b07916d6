package zoom;

import android.graphics.Rect;

import capture.CaptureRequestProcessor;
import coroutines.Deferred;

/** Zoom by ratio: the range, the sensor area it crops, and the request keys that set or reset it. */
public interface ZoomImpl {

    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getSensorArraySize();

    Deferred setZoomRatio(float ratio, CaptureRequestProcessor processor);

    Deferred addZoomKeys(CaptureRequestProcessor processor);
}
