package H4;

/** Project class (not a library class): the step run on the request builder before building (see image.ImageRequestDefaults). */
public final class j {
    private j() {
    }

    public static ImageRequestBuilder a(ImageRequestBuilder builder) {
        return builder;
    }
}
