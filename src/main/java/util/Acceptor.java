package util;

/** Takes one value. */
public interface Acceptor {
    void accept(Object value);
}
