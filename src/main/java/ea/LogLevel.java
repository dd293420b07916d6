package ea;

/** Log levels, lowest first; OFF logs nothing. */
public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR, OFF
}
