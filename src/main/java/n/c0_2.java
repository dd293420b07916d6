package n;

/** The biometric prompt's view-model: e is the client's authentication callback, null until set. */
public final class c0_2 {

    public p_2 e;
}
