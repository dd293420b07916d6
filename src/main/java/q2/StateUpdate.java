package q2;

/** A state update; kind 2 replaces any state with the value. */
public final class StateUpdate implements bb.UnaryFunction {

    public final int value;
    public final int kind;

    public StateUpdate(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object a(Object state) {
        return Integer.valueOf(value);
    }
}
