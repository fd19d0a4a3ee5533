package app.player;

import app.analytics.AnalyticsCollector;

/** A player and its analytics collector. */
public final class PlayerHolder {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();

    public PlayerHolder() {
    }
}
