package app.diagnostics2;

/** Reads the measurement settings for an app (appId null: any app). */
public interface FlagReader {
    boolean isEnabled(String appId, FlagDefinition flag);

    int getInt(String appId, FlagDefinition flag);

    /** Whether engagement is measured per session (the engagement timer is not kept across pauses). */
    boolean isSessionMode();
}
