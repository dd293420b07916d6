package e0;

/** The ImageAnalysis use case. */
public class n0_2 extends h2_2 {

    public n0_2() {
        h = g0.g.IMAGE_ANALYSIS;
    }
}
