package w6;

/** A sort term: column a, ascending when b. */
public final class f_2 {

    public final String a;
    public final boolean b;

    public f_2(String column, boolean ascending) {
        this.a = column;
        this.b = ascending;
    }
}
