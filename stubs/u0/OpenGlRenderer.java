package u0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the GL renderer (no GL host here): it keeps its thread, texture name and output
 * surfaces and counts the frames it is asked to draw, but makes no GLES or EGL call.
 */
public final class OpenGlRenderer {

    private static final AtomicInteger NAMES = new AtomicInteger();

    public final AtomicBoolean a = new AtomicBoolean();
    public Thread c;
    public int m;
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public long drawCount;

    /** Binds the renderer to the calling thread, which becomes the GL thread. */
    public void init() {
        w0.GlUtils.d(a, false);
        c = Thread.currentThread();
        m = NAMES.incrementAndGet();
        a.set(true);
    }

    /** Registers an output surface. */
    public void g(Surface surface) {
        w0.GlUtils.d(a, true);
        w0.GlUtils.c(c);
        outputSurfaces.add(surface);
    }

    /** Unregisters an output surface. */
    public void unregisterOutputSurface(Surface surface) {
        w0.GlUtils.c(c);
        outputSurfaces.remove(surface);
    }

    /** Draws the current input frame into each output surface. */
    public void render() {
        w0.GlUtils.c(c);
        drawCount += outputSurfaces.size();
    }
}
