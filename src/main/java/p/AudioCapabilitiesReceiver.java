package p;

/**
 * Merged class. As the audio capabilities watcher: b the context, i the routed device, j the
 * audio attributes, k the current capabilities; l hears of each change of them.
 */
public final class AudioCapabilitiesReceiver {

    public final Object b;
    public Object i;
    public final Object j;
    public Object k;
    public final q1.Consumer l;

    public AudioCapabilitiesReceiver(Object context, Object attributes, q1.Consumer listener) {
        this.b = context;
        this.j = attributes;
        this.l = listener;
    }

    /** Takes new capabilities and tells the listener when they differ from the current ones. */
    public void b(s2.AudioCapabilities capabilities) {
        if (!capabilities.equals(k)) {
            k = capabilities;
            l.accept(capabilities);
        }
    }

    /** After its source failed: the capabilities are no longer known, so the next report is heard. */
    public void a() {
        k = null;
    }
}
