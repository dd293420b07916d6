package q2;

/** The player; D holds its audio session id. */
public class d0_2 {

    public final j.b_2 D;

    public d0_2(j.b_2 audioSessionId) {
        this.D = audioSessionId;
    }
}
