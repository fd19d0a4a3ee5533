package app.clips.ui2;

/**
 * Whether the SDK may record one of its own launch traces (core-cp-init, cr-cp-init, apm-cp-init,
 * builder-main, builder-bg): all of them follow the record_sdk_launch_trace setting.
 */
public final class TraceFlags {
    private TraceFlags() {
    }

    public static boolean isEnabled(String traceName) {
        return TraceConfigStore.getTraceConfig().launchTrace;
    }
}
