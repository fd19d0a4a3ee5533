package i3;

import apm.data.Timestamp;
import app.cache.model.SessionState;

/**
 * As used by its callers: turns the 11 screen-loading phase timestamps of an activity into its
 * loading metric (com.bumptech.glide.c_2 implements it as {@code a}). In the metric, startTime holds
 * the duration in micros, endTime the wall-clock start in micros and state the loading type.
 */
public interface SessionStateBuilder {
    SessionState a(Timestamp[] timestamps);

    /** The metric for the given phase timestamps, or null when they are not a full set. */
    default SessionState calculate(Timestamp[] timestamps) {
        return a(timestamps);
    }
}
