package app.device;

import app.functions.ValueProvider;

/** A camera's component; its session comes from sessionProvider. */
public final class CameraComponent {

    public final ValueProvider sessionProvider;

    public CameraComponent(ValueProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
}
