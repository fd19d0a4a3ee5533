package model;

/**
 * As used by its callers (app.monitor.ExtraJsonWriter kind 0, PowerStateCallback,
 * SessionFactory): one UI trace of an APM session: the screen's name, class and title, its start
 * (µs) and duration (µs), the frame drop durations (-1 unknown), whether the app defined it, the
 * display's refresh rate, the lowest battery level (-1 none) and power-save mode seen while it
 * ran, and the screen's loading (sessionState) and web view traces.
 */
public final class SessionItem {
    public long id;
    public String name;
    public long durationMicros;
    public long lastDelayTime = -1;
    public long slowDelayTime = -1;
    public boolean userData;
    public long startTime;
    public int refreshRate;
    public int batteryLevel = -1;
    public String className;
    public String screenTitle;
    public String origin;
    public String methodName;
    public Boolean powerSaveMode;
    public app.cache.model.SessionState sessionState;
    public java.util.List webViewTraces;
}
