package media;

import java.util.List;

/** Receives the cues shown together from a start time for a duration, both in microseconds. */
public interface CueConsumer {

    void accept(List cues, long startTimeUs, long durationUs);
}
