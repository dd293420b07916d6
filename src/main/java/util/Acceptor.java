package util;

import q1.Consumer;

/** A consumer of one value (q1.Consumer) under the name these callers use. */
public interface Acceptor extends Consumer {
}
