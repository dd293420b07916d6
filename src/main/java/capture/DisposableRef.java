package capture;

/** Posted when the value it refers to may be disposed. */
public final class DisposableRef {
}
