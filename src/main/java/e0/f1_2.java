package e0;

/** An image. */
public interface f1_2 {

    /** What was captured with the image. */
    Info h();

    int getWidth();

    int getHeight();

    /** What was captured with an image: d is its timestamp. */
    interface Info {

        long d();
    }
}
