package app.diagnostics2;

/** What the measurement client tells the service about the app on each call. */
public class ClientInfo {
    public final String appId;
    public final String appVersion;
    public final long appVersionCode;
    public final boolean measurementEnabled;
    /** Whether the info was built for a call that may wait for the service (a full build). */
    public final boolean full;

    public ClientInfo(String appId, String appVersion, long appVersionCode, boolean measurementEnabled, boolean full) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.measurementEnabled = measurementEnabled;
        this.full = full;
    }
}
