package collections;

import java.util.ArrayList;

/** Collects the lines of a message in order and builds them into an immutable list. */
public final class MessageBuilder {
    private final ArrayList<Object> lines;

    public MessageBuilder(int initialCapacity) {
        lines = new ArrayList<>(initialCapacity);
    }

    public void add(String line) {
        lines.add(line);
    }

    public RtpInfoList build() {
        return (RtpInfoList) ImmutableList.copyOf(new ArrayList<>(lines));
    }
}
