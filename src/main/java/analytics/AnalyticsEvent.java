package analytics;

/**
 * Base of the events the analytics collectors receive and tell apart by their class.
 */
public abstract class AnalyticsEvent {
}
