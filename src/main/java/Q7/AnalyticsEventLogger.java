package Q7;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Logs events to Google Analytics through the analytics connector: a(origin,
 * name, params).
 */
public final class AnalyticsEventLogger implements AnalyticsConnectorComponent {
    private final AnalyticsConnector connector;

    public AnalyticsEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    public void a(String origin, String name, Bundle params) {
        connector.logEvent(origin, name, params);
    }
}
