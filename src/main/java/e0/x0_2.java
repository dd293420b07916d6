package e0;

/** The ImageCapture use case. */
public class x0_2 extends h2_2 {

    public x0_2() {
        h = g0.g.IMAGE_CAPTURE;
    }
}
