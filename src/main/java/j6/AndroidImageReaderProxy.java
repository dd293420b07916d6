/*
 * Adapts an Android ImageReader to the image-reader interface, wrapping each acquired Image in a
 * Frame and passing size, surface, format and capacity queries straight through. A Frame serves as
 * its own capture info and reports the Image's timestamp.
 */
package j6;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

/** An image reader over an android.media.ImageReader, imageReader. */
public class AndroidImageReaderProxy implements k0.ImageReaderProxy {

    public final ImageReader imageReader;

    public AndroidImageReaderProxy(ImageReader a) {
        this.imageReader = a;
    }

    @Override
    public e0.ImageProxy acquireLatestImage() {
        Image image = imageReader.acquireLatestImage();
        // The reader gives null when no image is ready; null passes through unwrapped, so callers
        // see no image rather than an empty frame.
        return image == null ? null : new Frame(image);
    }

    @Override
    public e0.ImageProxy s() {
        Image image = imageReader.acquireNextImage();
        return image == null ? null : new Frame(image);
    }

    @Override
    public void c(k0.OnImageAvailableListener listener, Executor executor) {
        // The platform's reader argument is ignored; the listener gets this proxy, run on the
        // given executor, and the null handler makes the platform post on the calling thread's
        // looper.
        imageReader.setOnImageAvailableListener(reader -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public void l() {
        // Passing a null listener stops further platform callbacks.
        imageReader.setOnImageAvailableListener(null, null);
    }

    @Override
    public void close() {
        imageReader.close();
    }

    @Override
    public int getHeight() {
        return imageReader.getHeight();
    }

    @Override
    public int getWidth() {
        return imageReader.getWidth();
    }

    @Override
    public Surface getSurface() {
        return imageReader.getSurface();
    }

    @Override
    public int h() {
        return imageReader.getImageFormat();
    }

    @Override
    public int r() {
        return imageReader.getMaxImages();
    }

    /** An image of the reader; its capture info is its own timestamp. */
    public static class Frame implements e0.ImageProxy, e0.ImageProxy.Info {

        public final Image image;

        public Frame(Image a) {
            this.image = a;
        }

        @Override
        public e0.ImageProxy.Info h() {
            return this;
        }

        @Override
        public long d() {
            return image.getTimestamp();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public void close() {
            // Closing returns the image's buffer to the reader, freeing one of the slots counted
            // by r().
            image.close();
        }
    }
}
