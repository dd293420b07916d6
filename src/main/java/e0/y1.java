package e0;

/** Hands transformation info to a listener; kind 0 is the only kind. */
public final class y1 implements Runnable {

    public final t1_2 a;
    public final j_2 b;
    public final int c;

    public y1(t1_2 listener, j_2 info, int kind) {
        this.a = listener;
        this.b = info;
        this.c = kind;
    }

    @Override
    public void run() {
        a.a(b);
    }
}
