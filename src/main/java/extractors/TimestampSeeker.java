package extractors;

/** One step of a binary search for a timestamp in a stream. */
public interface TimestampSeeker {

    TimestampSearchResult findSyncPosition(ExtractorInput input, long targetTimestamp);

    void clearBuffer();
}
