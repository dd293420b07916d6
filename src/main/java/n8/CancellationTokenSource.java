package n8;

/** The source of a cancellation token. */
public class CancellationTokenSource {

    public final CancellationToken token = new CancellationToken();
}
