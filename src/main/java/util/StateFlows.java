/*
 * Makes a new CallbackList that starts from the given initial value.
 */
package util;

import callbacks.CallbackList;

public final class StateFlows {

    public static CallbackList create(Object initial) {
        return new CallbackList(initial);
    }
}
