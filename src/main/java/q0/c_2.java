package q0;

/** The camera cannot run the asked combination of use cases and features. */
public class c_2 extends Exception {

    public c_2(String message) {
        super(message);
    }
}
