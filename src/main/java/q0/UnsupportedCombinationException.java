package q0;

/** The camera cannot run the asked combination of use cases and features. */
public class UnsupportedCombinationException extends Exception {

    public UnsupportedCombinationException(String message) {
        super(message);
    }
}
