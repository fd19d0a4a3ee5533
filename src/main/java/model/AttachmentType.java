package model;

/** The kinds of files attached to a report. */
public enum AttachmentType {
    MESSAGE,
    MAIN_SCREENSHOT,
    EXTRA_IMAGE,
    IMAGE,
    VIDEO,
    EXTRA_VIDEO,
    AUTO_SCREEN_RECORDING_VIDEO,
    GALLERY_VIDEO,
    AUDIO,
    ATTACHMENT_FILE,
    VIEW_HIERARCHY,
    VISUAL_USER_STEPS
}
