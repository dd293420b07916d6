package q2;

/** Decoder counters, written under this object's monitor so that taking it makes them current. */
public final class DecoderCounters {
}
