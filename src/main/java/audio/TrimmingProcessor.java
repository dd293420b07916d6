package audio;

import audioproc.AudioProcessor;

/** The stage that trims silence, before the speed stage. */
public final class TrimmingProcessor implements AudioProcessor {
}
