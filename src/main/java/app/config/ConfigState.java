package app.config;

/** The SDK's in-memory settings as app.screenshot.ScreenshotCapture reads them: Ag.d_2. */
public final class ConfigState {
    private ConfigState() {
    }

    /** The current in-memory settings. */
    public static Ag.d_2 refresh() {
        return Ag.d_2.a();
    }
}
