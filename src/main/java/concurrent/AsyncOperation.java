package concurrent;

/** Starts work that completes through the given completer; returns a tag that names the future. */
public interface AsyncOperation {
    Object setResult(Completer completer) throws Exception;
}
