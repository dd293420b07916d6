package ts;

/** The reader of one pid's PSI sections, handing each section's payload to its payload reader. */
public final class SectionReader {
    public final SectionPayloadReader reader;

    public SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }
}
