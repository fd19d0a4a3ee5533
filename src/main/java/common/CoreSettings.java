package common;

/** The SDK's core settings (auto screen recording) and a small string helper. */
public final class CoreSettings {
    private static final CoreSettings INSTANCE = new CoreSettings();

    /** Whether bug reports start with an automatic screen recording. */
    public volatile boolean autoScreenRecordingEnabled;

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
