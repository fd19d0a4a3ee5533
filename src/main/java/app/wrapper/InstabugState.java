/*
 * Lists eleven states, from not built and building through enabled, invoked, screenshot, gallery
 * import, video recording and disabled.
 */
package app.wrapper;

public enum InstabugState {
    BUILDING,
    ENABLED,
    INVOKED,
    TAKING_SCREENSHOT,
    TAKING_SCREENSHOT_FOR_CHAT,
    IMPORTING_IMAGE_FROM_GALLERY_FOR_CHAT,
    IMPORTING_IMAGE_FROM_GALLERY_FOR_BUG,
    RECORDING_VIDEO,
    RECORDING_VIDEO_FOR_CHAT,
    DISABLED,
    NOT_BUILT
}
