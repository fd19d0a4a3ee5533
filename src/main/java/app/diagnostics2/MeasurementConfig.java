package app.diagnostics2;

/** The measurement configuration: whether measurement is paused and the settings' values. */
public class MeasurementConfig {
    /** The app the measurement is for (set when the upload service starts). */
    public AppEnvironment environment;

    private volatile boolean paused;

    public boolean isPaused() {
        return this.paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Whether a boolean setting is on for the app (appId null: any app). */
    public boolean isEnabled(String appId, FlagDefinition flag) {
        Object value = flag.get(appId);
        return value instanceof Boolean && (Boolean) value;
    }
}
