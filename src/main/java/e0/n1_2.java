package e0;

/** The Preview use case. */
public class n1_2 extends h2_2 {

    public n1_2() {
        h = g0.g.PREVIEW;
    }
}
