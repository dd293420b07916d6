package na;

/** Unit: the one value of work that returns nothing. */
public final class m_2 {

    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override public String toString() {
        return "kotlin.Unit";
    }
}
