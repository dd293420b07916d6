package processing;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether processing started, and its job. */
public final class DeviceInfoHolder {
    public final Object started = new AtomicBoolean();

    public Object job;
}
