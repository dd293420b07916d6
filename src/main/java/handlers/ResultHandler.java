package handlers;

import results.Result;

/** Receives a finished result on the thread its delivery was posted to. */
public interface ResultHandler {

    void handle(Result result);
}
