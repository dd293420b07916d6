package e0;

import android.util.Size;

/** Image a shown with size b and capture info c. */
public class SettableImageProxy implements ImageProxy {

    public final ImageProxy a;
    public final Size b;
    public final ImageProxy.Info c;

    public SettableImageProxy(ImageProxy a, Size b, ImageProxy.Info c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public ImageProxy.Info h() {
        return c;
    }

    @Override
    public int getWidth() {
        return b.getWidth();
    }

    @Override
    public int getHeight() {
        return b.getHeight();
    }

    @Override
    public void close() {
        a.close();
    }
}
