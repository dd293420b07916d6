package ea;

/** Log levels, lowest first; OFF logs nothing. */
public enum e_2 {
    TRACE, DEBUG, INFO, WARN, ERROR, OFF
}
