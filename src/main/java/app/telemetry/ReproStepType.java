package app.telemetry;

/** The kind of a bug report attachment (repro step): what file it is and where it came from. */
public enum ReproStepType {
    MAIN_SCREENSHOT,
    EXTRA_IMAGE,
    EXTRA_VIDEO,
    GALLERY_IMAGE,
    GALLERY_VIDEO,
    ATTACHMENT_FILE,
    VISUAL_USER_STEPS,
    AUDIO
}
