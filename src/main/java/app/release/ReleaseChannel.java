/*
 * Enumerates three channel values, LIVE, BETA and DISABLED, with no fields or behavior.
 */
package app.release;

public enum ReleaseChannel {
    LIVE,
    BETA,
    DISABLED
}
