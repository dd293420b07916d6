package scanner;

import streams.EventSinkHolder;

/** Barcode stream handler: holds the listener's sink, which is null while nobody listens. */
public final class BarcodeSink extends EventSinkHolder {
}
