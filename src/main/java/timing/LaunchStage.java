package timing;

/** The stages of an app launch that are timed. */
public enum LaunchStage {
    APP_CREATE,
    ACTIVITY_CREATE,
    ACTIVITY_START,
    ACTIVITY_RESUME
}
