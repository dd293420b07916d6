package capture;

/** The layer of the repeating request that parameters go to. */
public enum RequestPriority {
    DEFAULT
}
