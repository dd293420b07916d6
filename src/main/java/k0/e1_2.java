package k0;

/** Hears that reader has an image ready. */
public interface e1_2 {

    void a(f1_2 reader);
}
