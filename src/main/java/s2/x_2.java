package s2;

/** The audio sink; h watches the audio capabilities of its route, or is null. */
public final class x_2 {

    public p.AudioCapabilitiesReceiver h;
}
