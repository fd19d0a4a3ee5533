package analytics;

/**
 * Represents the start of a new session: collectors drop the counts gathered so far.
 */
public final class SessionResetEvent extends SingletonEvent {
}
