package k0;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An image reader. */
public interface ImageReaderProxy extends AutoCloseable {

    e0.ImageProxy acquireLatestImage();

    /** The next image, or null when none is ready. */
    e0.ImageProxy s();

    /** Has listener hear, on executor, each time an image is ready. */
    void c(OnImageAvailableListener listener, Executor executor);

    /** Stops the listener. */
    void l();

    @Override
    void close();

    int getHeight();

    int getWidth();

    Surface getSurface();

    /** The image format. */
    int h();

    /** The most images held at once. */
    int r();
}
