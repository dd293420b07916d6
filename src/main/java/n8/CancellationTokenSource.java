package n8;

/** The source of task a. */
public class CancellationTokenSource {

    public final CancellationToken a = new CancellationToken();
}
