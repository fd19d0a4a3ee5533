package app.builders;

/**
 * Builds a scanner log event: the client type (an app.util.StrokeType) and the event's
 * configuration (an app.util.ConfigHolder).
 */
public final class EventBuilder {
    public Object type;
    public Object config;
}
