package p;

/**
 * Merged class. As the audio capabilities watcher: b the context, i the routed device, j the
 * audio attributes, audioCapabilities the current ones; listener hears of each change of them.
 */
public final class AudioCapabilitiesReceiver {

    public final Object b;
    public Object i;
    public final Object j;
    public Object audioCapabilities;
    public final q1.Consumer listener;

    public AudioCapabilitiesReceiver(Object context, Object attributes, q1.Consumer listener) {
        this.b = context;
        this.j = attributes;
        this.listener = listener;
    }

    /** Takes new capabilities and tells the listener when they differ from the current ones. */
    public void b(s2.AudioCapabilities capabilities) {
        if (!capabilities.equals(audioCapabilities)) {
            audioCapabilities = capabilities;
            listener.accept(capabilities);
        }
    }

    /** After its source failed: the capabilities are no longer known, so the next report is heard. */
    public void a() {
        audioCapabilities = null;
    }
}
