package scanner;

import streams.EventSinkHolder;

/** Device-orientation stream handler: holds the listener's sink, which is null while nobody listens. */
public final class OrientationHandler extends EventSinkHolder {
}
