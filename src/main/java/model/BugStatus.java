package model;

/** Upload state of a stored bug report. */
public enum BugStatus {
    IN_PROGRESS,
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED,
    ATTACHMENTS_READY_TO_BE_UPLOADED,
    SENT
}
