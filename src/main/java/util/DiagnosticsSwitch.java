package util;

/**
 * As used by its caller (diagnostics2.EventLogger): the SDK event counts' switch, the
 * "SDK_EVENTS" preference the /features diagnostics set (app.zennonor.SdkEventsConfigFiller) and
 * app.zennonor.ZennoNorProvider reads; off while the SDK has no preferences.
 */
public final class DiagnosticsSwitch {
    private DiagnosticsSwitch() {
    }

    public static boolean isOn() {
        app.dispatch4.PrefsHolder prefs = app.dispatch4.PrefsHolder.getInstance();
        return prefs != null && prefs.getBooleanPref("SDK_EVENTS", false);
    }
}
