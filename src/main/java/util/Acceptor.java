package util;

import q1.a_2;

/** A consumer of one value (q1.a_2) under the name these callers use. */
public interface Acceptor extends a_2 {
}
