/*
 * A timestamped event type with no state beyond its creation time.
 */
package app.events;

public final class ForegroundEvent extends TimestampedEvent {}
