package o3;

/** Builds the media extractors to try on a stream. */
public interface r_2 {

    o_2[] b();
}
