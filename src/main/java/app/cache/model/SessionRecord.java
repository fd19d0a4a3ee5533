package app.cache.model;

import sessiondata.Attributes;

/**
 * Representation of a recorded session with its identifiers, attributes and flags.
 */
public final class SessionRecord {

    public long id;
    public String name;
    public long startTime;
    /**
     * The two flags are separate fields, and nothing here keeps them consistent with each other.
     */
    public boolean isEnabled;
    public boolean isCompleted;
    public long duration;

    public Attributes sessionState;

    /** Duration in microseconds, whether it ran in the background, and its attributes (app.telemetry2.TelemetryMapper kind 0). */
    public long durationMicros;
    public boolean background;
    public androidx.collection.ArrayMap attributes;
}
