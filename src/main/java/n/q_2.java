package n;

/** An authentication result: the crypto object it unlocked (or null) and how the user authenticated. */
public final class q_2 {

    public final Object a;
    public final int b;

    public q_2(Object cryptoObject, int authenticationType) {
        this.a = cryptoObject;
        this.b = authenticationType;
    }
}
