package app.diagnostics2;

/** The app the measurement uploads are for: its id and version. */
public final class AppEnvironment {
    public final String appId;
    public final String appVersion;

    public AppEnvironment(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    public String getAppId() {
        return appId;
    }
}
