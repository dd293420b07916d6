package o3;

/** A media extractor, the element type of an extractors factory's array. */
public interface o_2 {
}
