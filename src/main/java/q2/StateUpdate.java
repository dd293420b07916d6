package q2;

/** A state update; kind 2 replaces any state with the value. */
public final class StateUpdate implements bb.UnaryFunction {

    public final int a;
    public final int b;

    public StateUpdate(int value, int kind) {
        this.a = value;
        this.b = kind;
    }

    @Override
    public Object a(Object state) {
        return Integer.valueOf(a);
    }
}
