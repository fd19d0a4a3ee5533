/*
 * A BaseKey subtype built from a long timestamp, with no fields of its own.
 */
package app.model;

public final class TimestampKey extends BaseKey {
    public TimestampKey(long timestamp) {
    }
}
