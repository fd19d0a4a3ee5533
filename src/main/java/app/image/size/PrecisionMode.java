package app.image.size;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** Whether the decoded size must match the target exactly or may be larger. */
public enum PrecisionMode {
    EXACT,
    INEXACT
}
