package app.config;

/** The SDK settings manager as app.screenshot.ScreenshotCapture names it: forwards to Ag.a_2. */
public final class CoreConfig {
    private CoreConfig() {
    }

    public static Ag.a_2 getInstance() {
        return Ag.a_2.s();
    }
}
