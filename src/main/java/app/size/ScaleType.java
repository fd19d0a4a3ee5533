package app.size;

/** How an image fits the size asked for: FIT inside it (whole image shown) or FILL it (cropped). */
public enum ScaleType {
    FIT,
    FILL
}
