package availability;

/** The shared checker of whether the services host is available to a client. */
public final class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
}
