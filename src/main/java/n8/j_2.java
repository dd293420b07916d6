package n8;

/** The source of task a. */
public class j_2 {

    public final l_2 a = new l_2();
}
