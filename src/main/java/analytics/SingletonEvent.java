package analytics;

/**
 * Represents an analytics event that is a singleton.
 */
public abstract class SingletonEvent extends AnalyticsEvent {
}
