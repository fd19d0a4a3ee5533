package app.diagnostics2;

/** The measurement configuration: whether measurement is paused and the settings' values. */
public class MeasurementConfig implements FlagReader {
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
    @Override
    public boolean isEnabled(String appId, FlagDefinition flag) {
        Object value = flag.get(appId);
        return value instanceof Boolean && (Boolean) value;
    }

    /** A setting's value for the app (appId null: any app). */
    public Object readSetting(String appId, FlagDefinition flag) {
        return flag.get(appId);
    }

    /** A numeric setting's value for the app as a long; 0 when it holds no number. */
    public long readNumericSetting(String appId, FlagDefinition flag) {
        Object value = flag.get(appId);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @Override
    public boolean isSessionMode() {
        return isEnabled(null, DiscountsFragment.SESSION_MODE);
    }

    /** A numeric setting's value for the app as an int; 0 when it holds no number. */
    @Override
    public int getInt(String appId, FlagDefinition flag) {
        Object value = flag.get(appId);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
