/*
 * Base for events stamped with System.currentTimeMillis at construction, which AppStateBus uses to
 * order state changes.
 */
package app.events;

public abstract class TimestampedEvent {
    public final long timestamp;

    public TimestampedEvent() {
        System.nanoTime();
        long currentTimeMillis = System.currentTimeMillis();
        timestamp = currentTimeMillis;
    }
}
