package app.quirks;

import java.util.concurrent.atomic.AtomicReference;

/** The published quirk settings; the default settings stand until others are published. */
public final class QuirkConfigHolder {

    public static final QuirkConfigHolder INSTANCE = new QuirkConfigHolder();

    public final Observable observable = new Observable(QuirkConfig.DEFAULT);

    /** state holds the current QuirkConfig, or a MissingValue when publishing failed. */
    public static final class Observable {

        public final AtomicReference<Object> state;

        Observable(Object initial) {
            this.state = new AtomicReference<>(initial);
        }
    }
}
