package image;

/**
 * Project class (not a library class): the step Coil's AsyncImage callers run on the builder
 * before build(). Coil's request stand-in has no further options (crossfade, cache policies), so
 * there is nothing left to set; the builder is returned as is.
 */
public final class ImageRequestDefaults {
    private ImageRequestDefaults() {
    }

    public static ImageRequestBuilder prepare(ImageRequestBuilder builder) {
        return builder;
    }

    /** Same as prepare. */
    public static ImageRequestBuilder apply(ImageRequestBuilder builder) {
        return prepare(builder);
    }
}
