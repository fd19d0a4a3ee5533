package app.image.size;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** How an image is fitted into its target size. */
public enum ScaleMode {
    FILL,
    FIT
}
