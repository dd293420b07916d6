package j6;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

/** An image reader over android.media.ImageReader a. */
public class AndroidImageReaderProxy implements k0.ImageReaderProxy {

    public final ImageReader a;

    public AndroidImageReaderProxy(ImageReader a) {
        this.a = a;
    }

    @Override
    public e0.ImageProxy acquireLatestImage() {
        Image image = a.acquireLatestImage();
        return image == null ? null : new Frame(image);
    }

    @Override
    public e0.ImageProxy s() {
        Image image = a.acquireNextImage();
        return image == null ? null : new Frame(image);
    }

    @Override
    public void c(k0.OnImageAvailableListener listener, Executor executor) {
        a.setOnImageAvailableListener(reader -> executor.execute(() -> listener.a(this)), null);
    }

    @Override
    public void l() {
        a.setOnImageAvailableListener(null, null);
    }

    @Override
    public void close() {
        a.close();
    }

    @Override
    public int getHeight() {
        return a.getHeight();
    }

    @Override
    public int getWidth() {
        return a.getWidth();
    }

    @Override
    public Surface getSurface() {
        return a.getSurface();
    }

    @Override
    public int h() {
        return a.getImageFormat();
    }

    @Override
    public int r() {
        return a.getMaxImages();
    }

    /** An image of the reader; its capture info is its own timestamp. */
    public static class Frame implements e0.ImageProxy, e0.ImageProxy.Info {

        public final Image a;

        public Frame(Image a) {
            this.a = a;
        }

        @Override
        public e0.ImageProxy.Info h() {
            return this;
        }

        @Override
        public long d() {
            return a.getTimestamp();
        }

        @Override
        public int getWidth() {
            return a.getWidth();
        }

        @Override
        public int getHeight() {
            return a.getHeight();
        }

        @Override
        public void close() {
            a.close();
        }
    }
}
