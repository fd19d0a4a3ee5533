package app.analytics;

/** The analytics client's logger. */
public final class AnalyticsLogger {
    public void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
