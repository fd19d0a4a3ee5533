package app.crash;

/**
 * Where a crash report stands in its upload: the report itself, then its attachments.
 */
public enum UploadState {
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED,
    ATTACHMENTS_READY_TO_BE_UPLOADED,
    NOT_AVAILABLE,
    WAITING_FOR_SCREEN_RECORDING_TO_BE_TRIMMED
}
