package app.analytics.connector;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Logs the crash reporter's analytics events (origin "clx") through Firebase's analytics
 * connector, when the app has one.
 */
public class DefaultAnalyticsLogger {
    public final AnalyticsConnector connector;

    public DefaultAnalyticsLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    public void logEvent(String origin, String name, Bundle params) {
        if (connector != null) {
            connector.logEvent(origin, name, params);
        }
    }
}
