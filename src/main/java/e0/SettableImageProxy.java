/*
 * Wraps another image but reports the width, height and capture info given here instead of the
 * wrapped image's own. Only close is forwarded to the wrapped image.
 */
package e0;

import android.util.Size;

/** An image shown with its own size and capture info (imageInfo). */
public class SettableImageProxy implements ImageProxy {

    public final ImageProxy image;
    public final Size size;
    public final ImageProxy.Info imageInfo;

    public SettableImageProxy(ImageProxy a, Size b, ImageProxy.Info c) {
        this.image = a;
        this.size = b;
        this.imageInfo = c;
    }

    @Override
    public ImageProxy.Info h() {
        return imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public void close() {
        image.close();
    }
}
