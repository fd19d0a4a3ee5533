package tracks;

/**
 * Stand-in for Media3's Format (androidx.media3.common.Format; Media3 is not served from Maven
 * Central), as the app's track selection (com.torlarel.app.fragment.MultiCallback) reads it:
 * width and height in pixels (-1 when unknown) and the language of a text track.
 */
public class TrackFormat {
    public static final int NO_VALUE = -1;

    public final int width;
    public final int height;
    public final String language;

    public TrackFormat(int width, int height, String language) {
        this.width = width;
        this.height = height;
        this.language = language;
    }

    /** width * height, or -1 when either is unknown. */
    public int getPixelCount() {
        return width == NO_VALUE || height == NO_VALUE ? NO_VALUE : width * height;
    }
}
