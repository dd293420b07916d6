package d;

/** A log message source whose text is a. */
public class e_2 implements bb.a_2 {

    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }

    @Override
    public Object b() {
        return String.valueOf(a);
    }
}
