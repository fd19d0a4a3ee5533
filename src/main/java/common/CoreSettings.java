package common;

/** The SDK's core settings (auto screen recording) and a small string helper. */
public final class CoreSettings {
    private static final CoreSettings INSTANCE = new CoreSettings();

    /** Whether bug reports start with an automatic screen recording. */
    public volatile boolean autoScreenRecordingEnabled;

    /** The share of logs kept (1.0 keeps all), set from the device's performance class. */
    public volatile float logsTrimmingPercentage = 1.0f;
    /** The device's performance class: 0 LOW, 1 AVERAGE, 2 HIGH, -1 unclassified. */
    public volatile int devicePerformanceClass = -1;

    private CoreSettings() {
    }

    public static CoreSettings getInstance() {
        return INSTANCE;
    }

    /** builder + middle + end, as one string. */
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
