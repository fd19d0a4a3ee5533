package app.metrics;

/**
 * As used by its caller (AnnouncementManager, which takes it before reading announcement
 * timings and condition counts): the SDK's telemetry holder, created on first use; it records the
 * count of announcement header conditions last seen.
 */
public final class Telemetry {
    private static Telemetry instance;
    public int headerConditionsCount;

    public static synchronized Telemetry get() {
        if (instance == null) {
            instance = new Telemetry();
        }
        return instance;
    }
}
