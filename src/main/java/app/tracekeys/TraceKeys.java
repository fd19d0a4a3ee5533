package app.tracekeys;

/** The trace keys recorded for the SDK launch trace and for the feature traces. */
public final class TraceKeys {
    public static final String[] launchTraceKeys = {"sdk_launch_start", "sdk_launch_end"};
    public static final String[] featureTraceKeys = {"feature_start", "feature_end"};

    private TraceKeys() {
    }
}
