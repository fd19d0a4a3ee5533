package app.loader;

/** Why an image load job runs again (the app's copy of the image loader's decode job reasons). */
public enum RunReason {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA
}
