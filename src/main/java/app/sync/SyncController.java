package app.sync;

/** The sync layer's entry: its worker runs the requests. */
public final class SyncController {

    public final SyncWorker worker = new SyncWorker();
}
