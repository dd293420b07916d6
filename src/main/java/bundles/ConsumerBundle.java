package bundles;

import androidx.lifecycle.a1_2;
import streams.StreamSource;

/** A consumer's four stream sources, two track references and their owner. */
public final class ConsumerBundle {
    public final StreamSource first;
    public final StreamSource second;
    public final StreamSource third;
    public final StreamSource fourth;
    public final TrackRef fifth;
    public final TrackRef sixth;
    public final a1_2 owner;

    public ConsumerBundle(StreamSource first, StreamSource second, StreamSource third, StreamSource fourth,
            TrackRef fifth, TrackRef sixth, a1_2 owner) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.owner = owner;
    }
}
