package app.diagnostics2;

/** Formats an app id for the measurement log (marked as a value that may be shown). */
public final class AppIdFormatter {
    private AppIdFormatter() {
    }

    public static Object formatAppId(String appId) {
        return appId == null ? null : MeasurementLog.wrap(appId);
    }
}
