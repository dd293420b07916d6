package androidx.datastore.preferences.protobuf;

/** A queue of ints in a ring: a is the head, b the tail, c the capacity less one, d the elements. */
public final class CircularIntArray {
    public int a;
    public int b;
    public int c = 15;
    public int[] d = new int[16];

    public void addLast(int element) {
        d[b] = element;
        b = (b + 1) & c;
        if (b == a) {
            // Full: double the capacity, the head's run first.
            int[] grown = new int[d.length * 2];
            int headRun = d.length - a;
            System.arraycopy(d, a, grown, 0, headRun);
            System.arraycopy(d, 0, grown, headRun, a);
            a = 0;
            b = d.length;
            d = grown;
            c = grown.length - 1;
        }
    }

    public void clear() {
        b = a;
    }
}
