package app.scopes;

import app.functions.ValueProvider;

/** A scope's component; its camera component comes from cameraProvider. */
public final class ScopeComponent {

    public final ValueProvider cameraProvider;

    public ScopeComponent(ValueProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
    }
}
