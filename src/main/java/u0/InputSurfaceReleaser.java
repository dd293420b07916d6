/*
 * Once the camera is done with an input surface, detaches it from the processor and lowers the
 * processor's c0 by one.
 */
package u0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import scanner.events.DispatchTask;

/** Frees an input surface of processor a once the camera is done with it. */
public final class InputSurfaceReleaser implements q1.Consumer {

    public final DefaultSurfaceProcessor processor;
    public final e0.SurfaceRequest surfaceRequest;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public InputSurfaceReleaser(DefaultSurfaceProcessor processor, e0.SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.surfaceRequest = request;
        this.surfaceTexture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // l and m are cleared together under the request's own lock, so other code holding that
        // lock sees both cleared or neither.
        synchronized (surfaceRequest.a) {
            surfaceRequest.l = null;
            surfaceRequest.m = null;
        }
        // Detaching the listener first stops further onFrameAvailable calls, which would otherwise
        // call updateTexImage and render from this texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        new DispatchTask(22, surface, surfaceTexture).run();
        // c0 is lowered once per accepted result, so a second accept on the same releaser lowers
        // it again.
        processor.c0--;
    }
}
