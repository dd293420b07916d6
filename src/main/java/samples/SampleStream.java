package samples;

/** A segment's reference. */
public class SampleStream {
}
