package model;

/**
 * How a v3 session relates to the ones before it: a new billable lead, a foreground session
 * stitched to the lead, or a session that ran in the background.
 */
public enum SessionType {
    SESSION_LEAD,
    STITCHED,
    BACKGROUND_SESSION
}
