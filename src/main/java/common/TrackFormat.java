package common;

/** A track's format: its MIME type and, for video, its size. */
public final class TrackFormat {
    public final String sampleMimeType;

    public final int width;

    public final int height;

    public TrackFormat(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
