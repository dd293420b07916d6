package l4;

import java.util.List;

/** A subtitle: its event times and the cues shown at a time. */
public interface Subtitle {

    /** The index of the first event after time, or -1 when none is. */
    int d(long time);

    /** The time of event index. */
    long i(int index);

    /** The cues shown at time. */
    List m(long time);

    /** The number of events. */
    int u();
}
