package e0;

/** An image; closing it gives it back to its reader. */
public interface ImageProxy extends AutoCloseable {

    /** What was captured with the image. */
    Info h();

    int getWidth();

    int getHeight();

    @Override
    void close();

    /** What was captured with an image: d is its timestamp. */
    interface Info {

        long d();
    }
}
