package traces;

/**
 * An app flow to be stored (columns name, start times, app launch id, APM and first core session
 * ids, is_background) that app.telemetry2.TelemetryMapper kind 3 turns into ContentValues.
 */
public final class TraceEntry {
    public final String name;
    public final long startTimeStampMicros;
    public final long startTimeMicros;
    public final String appLaunchId;
    public final String apmSessionId;
    public final String firstCoreSessionId;
    public final boolean isBackground;

    public TraceEntry(String name, long startTimeStampMicros, long startTimeMicros, String appLaunchId, String apmSessionId, String firstCoreSessionId, boolean isBackground) {
        this.name = name;
        this.startTimeStampMicros = startTimeStampMicros;
        this.startTimeMicros = startTimeMicros;
        this.appLaunchId = appLaunchId;
        this.apmSessionId = apmSessionId;
        this.firstCoreSessionId = firstCoreSessionId;
        this.isBackground = isBackground;
    }
}
