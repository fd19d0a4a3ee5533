/*
 * Enumerates three stop modes: STOP_DELETE, STOP_KEEP and STOP_TRIM_KEEP.
 */
package video.recording;

public enum StopMode {
    STOP_DELETE, STOP_KEEP, STOP_TRIM_KEEP
}
