package subtitles;

/**
 * Which cues a parser hands on: those from startTime on (microseconds; -9223372036854775807 for
 * all), and with outputAllCues also the earlier ones, after them.
 */
public final class OutputOptions {
    public final long startTime;
    public final boolean outputAllCues;

    public OutputOptions(long startTime, boolean outputAllCues) {
        this.startTime = startTime;
        this.outputAllCues = outputAllCues;
    }
}
