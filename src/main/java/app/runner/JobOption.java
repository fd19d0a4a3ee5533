package app.runner;

/** How an SDK job is scheduled. */
public enum JobOption {
    RUN_NOW,
    RETRY_ON_FAILURE
}
