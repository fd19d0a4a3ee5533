/*
 * A BaseKey subtype holding one immutable long value fixed at construction.
 */
package app.model;

public final class DurationKey extends BaseKey {
    public final long value;
    public DurationKey(long durationValue) {
        this.value = durationValue;
    }
}
