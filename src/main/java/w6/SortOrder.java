package w6;

/** A sort term: column a, ascending when b. */
public final class SortOrder {

    public final String a;
    public final boolean b;

    public SortOrder(String column, boolean ascending) {
        this.a = column;
        this.b = ascending;
    }
}
