package capture;

/** Posted when the value it refers to may be disposed. */
public final class DisposableRef {
    public final Object referent;

    public DisposableRef(Object referent) {
        this.referent = referent;
    }
}
