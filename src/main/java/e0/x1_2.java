package e0;

import android.util.Size;

/** Image a shown with size b and capture info c. */
public class x1_2 implements f1_2 {

    public final f1_2 a;
    public final Size b;
    public final f1_2.Info c;

    public x1_2(f1_2 a, Size b, f1_2.Info c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public f1_2.Info h() {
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
