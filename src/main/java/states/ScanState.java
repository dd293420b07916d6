package states;

/** The recorder's state; its value is what the state stream sends to the Dart side. */
public enum ScanState {
    PAUSE(0),
    RECORD(1),
    STOP(2);

    private final int value;

    ScanState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
