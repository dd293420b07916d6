package i0;

/** No group the camera supports was found. */
public class c_2 extends f_2 {

    public static final c_2 a = new c_2();

    private c_2() {
    }
}
