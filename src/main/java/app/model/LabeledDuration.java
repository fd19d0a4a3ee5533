/*
 * A BaseKey subtype pairing an immutable label with a long duration, both set at construction.
 */
package app.model;

public final class LabeledDuration extends BaseKey {
    public final long duration;
    public final String label;

    public LabeledDuration(String label, long duration) {
        this.duration = duration;
        this.label = label;
    }
}
