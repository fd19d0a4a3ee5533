package Q7;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Logs events to Google Analytics through the analytics connector (shrunk name): a(origin,
 * name, params).
 */
public final class b_2 implements AnalyticsConnectorComponent {
    private final AnalyticsConnector connector;

    public b_2(AnalyticsConnector connector) {
        this.connector = connector;
    }

    public void a(String origin, String name, Bundle params) {
        connector.logEvent(origin, name, params);
    }
}
