package bundles;

import androidx.lifecycle.a1_2;
import streams.StreamSource;
import support.StreamBundle;

/** A consumer's parts, typed: four stream sources, two track references and their owner. */
public final class ConsumerBundle extends StreamBundle {

    public ConsumerBundle(StreamSource first, StreamSource second, StreamSource third, StreamSource fourth,
            TrackRef fifth, TrackRef sixth, a1_2 owner) {
        super(first, second, third, fourth, fifth, sixth, owner);
    }
}
